/*
 * Holds one course entry as public fields that callers read and write directly, with a type value
 * that sets it apart from other entries. Each constructor fills only some of the fields. Anything
 * a constructor skips stays at the Java default of 0, 0.0 or null, so a reader must know which
 * constructor built an entry before relying on a field. Because the class is Serializable,
 * course_package_price must be Serializable too for an instance holding a non-null value there to
 * be serialized.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.io.Serializable;

public class CourseTypeBean implements Serializable {
    public int type;
    public int id;
    public String cover;
    public String title;
    public String teacher_name;
    public String teacher_title;
    public int pv;
    public int sell_type;
    public int has_buy;
    public int is_member;
    public int has_try_link;
    public int length;
    public int has_free_course;
    public CoursePackagePrice course_package_price;
    public String tip;
    public double price;

    /**
     * Builds an entry with only a type and a title; every other field is left at its default.
     */
    public CourseTypeBean(int type,String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Sets has_try_link and length but leaves has_free_course, course_package_price, tip and price
     * unset.
     */
    public CourseTypeBean(int type, int id, String cover, String title, String teacher_name, String teacher_title, int pv, int sell_type, int has_buy, int is_member, int has_try_link, int length) {
        this.type = type;
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.teacher_name = teacher_name;
        this.teacher_title = teacher_title;
        this.pv = pv;
        this.sell_type = sell_type;
        this.has_buy = has_buy;
        this.is_member = is_member;
        this.has_try_link = has_try_link;
        this.length = length;
    }

    /**
     * Shares its first ten parameters with the constructor above. Its last two fill
     * has_free_course and course_package_price instead of has_try_link and length.
     */
    public CourseTypeBean(int type, int id, String cover, String title, String teacher_name, String teacher_title, int pv, int sell_type, int has_buy, int is_member, int has_free_course, CoursePackagePrice course_package_price) {
        this.type = type;
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.teacher_name = teacher_name;
        this.teacher_title = teacher_title;
        this.pv = pv;
        this.sell_type = sell_type;
        this.has_buy = has_buy;
        this.is_member = is_member;
        this.has_free_course = has_free_course;
        this.course_package_price = course_package_price;
    }

    public CourseTypeBean(int type, int id, String cover, String title, String teacher_name, int pv, int sell_type) {
        this.type = type;
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.teacher_name = teacher_name;
        this.pv = pv;
        this.sell_type = sell_type;
    }

    /**
     * Takes the same first six parameters as the constructor above. The seventh, an int or a
     * String, decides whether sell_type or teacher_title is set, so the argument's type picks the
     * overload.
     */
    public CourseTypeBean(int type, int id, String cover, String title, String teacher_name, int pv, String teacher_title) {
        this.type = type;
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.teacher_name = teacher_name;
        this.pv = pv;
        this.teacher_title = teacher_title;
    }

    /**
     * The only constructor that sets tip and price. It leaves pv and sell_type at 0.
     */
    public CourseTypeBean(int type, int id, String cover, String title, String teacher_name, String tip, double price, String teacher_title) {
        this.type = type;
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.teacher_name = teacher_name;
        this.tip = tip;
        this.price = price;
        this.teacher_title = teacher_title;
    }
}
