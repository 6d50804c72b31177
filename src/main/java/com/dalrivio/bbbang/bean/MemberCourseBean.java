/*
 * Holds one member course: title, teacher name and title, cover, and int fields for sell type,
 * membership, purchase, trial link, id, pv and length. It is reused as the item type of the member
 * course section in LabelInfoBean.
 */
package com.dalrivio.bbbang.bean;

public class MemberCourseBean {
    private String title;
    private String teacher_name;
    private String teacher_title;
    private String cover;
    private int sell_type;
    /**
     * These three flags are ints, not booleans; no values are checked here.
     */
    private int is_member;
    private int has_buy;
    private int has_try_link;
    private int id;
    private int pv;
    private int length;

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public String getCover() {
        return cover;
    }

    public int getSell_type() {
        return sell_type;
    }

    public int getIs_member() {
        return is_member;
    }

    public int getHas_buy() {
        return has_buy;
    }

    public int getHas_try_link() {
        return has_try_link;
    }

    public int getId() {
        return id;
    }

    public int getPv() {
        return pv;
    }

    public int getLength() {
        return length;
    }
}
