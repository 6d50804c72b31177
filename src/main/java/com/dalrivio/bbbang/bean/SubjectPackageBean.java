/*
 * Holds one subject package's display and purchase data as private fields, each with a getter and
 * setter and no validation or derived values. Instances are the elements of VipLongBean.DataBean's
 * subject_package list. Yes/no flags such as has_buy, is_member and has_free_course are ints, so
 * callers compare them against numbers. Unset ints read as 0, the float prices as 0.0 and object
 * fields as null.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.util.List;

public class SubjectPackageBean {

    /**
     * Despite the meaning noted beside it, this is a String, not a boolean, so callers test its
     * text rather than a flag.
     */
    private String pickText;//是否是精选
    private String subtitle;//课程推广语
    /**
     * A primitive boolean, so it reads false when never set, and its getter uses the is prefix.
     */
    private boolean newtips;//是否有主题
    private int id;
    private String title;
    private String cover;
    private int sell_type;
    /**
     * Price and coin are floats, so values like 0.1 are not stored exactly and need formatting
     * before display.
     */
    private float price;
    private float coin;
    /**
     * Only 0 and 1 carry meaning here; any other value is stored as given.
     */
    private int has_buy;//是否购买（0否 1是）
    private int is_member;
    private int total_period;//总共多少节课
    /**
     * No code here keeps total_course consistent with total_period; each is set on its own.
     */
    private int total_course;
    private int pv;
    private int has_free_course;
    private String teacher_name;
    private String teacher_avatar;
    private String teacher_title;
    /**
     * The setter stores the list reference itself and the getter returns that same reference, so
     * changes made through either are seen by both.
     */
    private List<String> label;
    private String cover169;//封面 169
    /**
     * Null until set, so callers must check it before reading the discounted price.
     */
    private CoursePackagePrice course_package_price;//优惠价格
    /**
     * The default 0 matches neither listed type, so an unset bean falls outside both cases.
     */
    private int contentType;//套餐内容类型（1纯视频套餐 2音频视频混合套餐）
    /**
     * Kept separate from id; nothing here ties the two values together.
     */
    private int cpkId;

    public String getPickText() {
        return pickText;
    }

    public void setPickText(String pickText) {
        this.pickText = pickText;
    }

    public int getCpkId() {
        return cpkId;
    }

    public void setCpkId(int cpkId) {
        this.cpkId = cpkId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isNewtips() {
        return newtips;
    }

    public void setNewtips(boolean newtips) {
        this.newtips = newtips;
    }

    public int getHas_free_course() {
        return has_free_course;
    }

    public void setHas_free_course(int has_free_course) {
        this.has_free_course = has_free_course;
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

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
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

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
