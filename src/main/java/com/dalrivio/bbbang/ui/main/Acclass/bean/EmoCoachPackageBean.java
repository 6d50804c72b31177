/*
 * Holds one coach course package as a plain Serializable data record: title, cover images, several
 * prices, teacher details, counters and display flags, each reachable only through its own getter
 * and setter. No method computes or validates anything, so every value comes back exactly as last
 * set, and unset numbers read as 0, booleans as false and references as null. Lists in
 * EmotionalCoachIndexBean carry instances of it.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.io.Serializable;

/**
 * Because the class is Serializable, writing an instance with a non-null course_package_price also
 * needs CoursePackagePrice to be Serializable, or Java serialization throws
 * NotSerializableException. With no serialVersionUID declared, the JVM derives one from the class
 * shape, so adding or removing fields stops older serialized copies from being read back.
 */
public class EmoCoachPackageBean implements Serializable {

    private int id;
    private String title;
    private String cover;
    /**
     * The three double prices (price, originalPrice, memberPrice) are independent of
     * course_package_price, and no code here keeps them in step.
     */
    private double price;
    private String coin;
    private int pv;
    private String cover169;
    private int campStopped;

    private double originalPrice;

    /**
     * This field is read and written only through getVipPrice and setVipPrice, and no accessor
     * carries the memberPrice name.
     */
    private double memberPrice;

    /**
     * total_period and total_course are separate from totalPeriod and totalCourse below. Each pair
     * has its own accessors, and setting one never updates the other, so callers must read
     * whichever pair was filled.
     */
    private int total_period;//总期数
    private int total_course;//总课程数

    private CoursePackagePrice course_package_price;//折前和折后价格

    private String teacher_name;
    private String teacher_avatar;
    private String teacher_title;

    private int sell_type;//售卖类型
    private int show_in;//显示位置

    private String stateTipType;//状态下标类型
    private String stateTipText;//状态下标文案

    private String pickText;//请选择性别文案

    /**
     * Both flags are ints rather than booleans, so callers compare them against numbers instead of
     * testing them directly.
     */
    private int has_buy;//是否购买
    private int is_member;//是否为会员

    private int totalPeriod;
    public int getTotalPeriod() {
        return totalPeriod;
    }

    public void setTotalPeriod(int totalPeriod) {
        this.totalPeriod = totalPeriod;
    }
    public int getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(int totalCourse) {
        this.totalCourse = totalCourse;
    }
    /**
     * This field is declared after the accessors that use it, which Java allows because a field is
     * visible throughout the class body.
     */
    private int totalCourse;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public String getCover169() {
        return cover169;
    }

    public void setCover169(String cover169) {
        this.cover169 = cover169;
    }


    public int getCampStopped() {
        return campStopped;
    }

    public void setCampStopped(int campStopped) {
        this.campStopped = campStopped;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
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

    private int has_free_course;//体验课

    public CoursePackagePrice getCourse_package_price() {
        return course_package_price;
    }

    public void setCourse_package_price(CoursePackagePrice course_package_price) {
        this.course_package_price = course_package_price;
    }

    /**
     * It is primitive, so it reads false until set.
     */
    private boolean newtips;

    public boolean isNewtips() {
        return newtips;
    }

    public void setNewtips(boolean newtips) {
        this.newtips = newtips;
    }


    public String getStateTipType() {
        return stateTipType;
    }

    public void setStateTipType(String stateTipType) {
        this.stateTipType = stateTipType;
    }

    public String getStateTipText() {
        return stateTipText;
    }

    public void setStateTipText(String stateTipText) {
        this.stateTipText = stateTipText;
    }

    /**
     * It is a boxed Boolean, so it stays null until set, and unboxing the result of
     * getShowCertificate into a boolean then throws NullPointerException.
     */
    private Boolean isShowCertificate;

    public Boolean getShowCertificate() {
        return isShowCertificate;
    }

    public void setShowCertificate(Boolean showCertificate) {
        isShowCertificate = showCertificate;
    }

    public String getPickText() {
        return pickText;
    }

    public void setPickText(String pickText) {
        this.pickText = pickText;
    }


    public double getVipPrice() {
        return memberPrice;
    }

    public void setVipPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }
}
