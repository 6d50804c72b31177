/*
 * A plain data holder for a course package record, with no logic beyond getters and setters. Each
 * getter returns the stored field as is, and each setter overwrites it without checks. Unset
 * fields keep Java defaults: 0 for numbers, false for newtips, and null for strings, lists and
 * course_package_price. Field names are snake_case and match their accessor names, such as
 * getHas_buy and setHas_buy.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.util.List;

public class RecordPackgeBean {

    private int id;
    private String title;
    private String cover;
    /**
     * Kept separate from cover, so the two image strings can differ. Each has its own getter and
     * setter.
     */
    private String cover169;
    /**
     * Stored as a plain int with no range check. Callers decide what each value means.
     */
    private int sell_type;
    /**
     * price and coin are floats, so decimal amounts are approximate. Compare or sum them with
     * rounding in mind.
     */
    private float price;
    private float coin;
    private String teacher_name;
    private String teacher_avatar;
    private String teacher_title;
    /**
     * has_buy, show_in, has_free_course and is_member are ints, not booleans. Any value, including
     * ones other than 0 and 1, is kept unchanged.
     */
    private int has_buy;
    private int show_in;
    private int total_period;
    private int total_course;
    private int has_free_course;
    private int is_member;
    private boolean newtips;
    private int pv;
    /**
     * A nested object that stays null until setCourse_package_price is called. Callers must
     * null-check it before reading it.
     */
    private CoursePackagePrice course_package_price;
    private String subtitle;
    /**
     * label and study_avatar hold whatever list reference is passed in. Changing that list later
     * is visible through the getter.
     */
    private List<String> label;
    private List<String> study_avatar;


    public String getCover169() {
        return cover169;
    }

    public void setCover169(String cover169) {
        this.cover169 = cover169;
    }

    public CoursePackagePrice getCourse_package_price() {
        return course_package_price;
    }

    public void setCourse_package_price(CoursePackagePrice course_package_price) {
        this.course_package_price = course_package_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCoin() {
        return coin;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public int getShow_in() {
        return show_in;
    }

    public void setShow_in(int show_in) {
        this.show_in = show_in;
    }

    public int getHas_buy() {
        return has_buy;
    }

    public void setHas_buy(int has_buy) {
        this.has_buy = has_buy;
    }


    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public int getTotal_period() {
        return total_period;
    }

    public void setTotal_period(int total_period) {
        this.total_period = total_period;
    }

    public int getTotal_course() {
        return total_course;
    }

    public void setTotal_course(int total_course) {
        this.total_course = total_course;
    }

    public int getHas_free_course() {
        return has_free_course;
    }

    public void setHas_free_course(int has_free_course) {
        this.has_free_course = has_free_course;
    }

    public boolean isNewtips() {
        return newtips;
    }

    public void setNewtips(boolean newtips) {
        this.newtips = newtips;
    }


    /**
     * Returns the stored reference itself, or null if setLabel was never called.
     */
    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    /**
     * Returns the stored reference itself, or null if setStudy_avatar was never called.
     */
    public List<String> getStudy_avatar() {
        return study_avatar;
    }

    public void setStudy_avatar(List<String> study_avatar) {
        this.study_avatar = study_avatar;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
