/*
 * Plain holder for a course id, a course package id and a package title, with one getter and
 * setter per field and no logic.
 */
package com.dalrivio.bbbang.bean;

public class BannerTypebean {


    /**
     * course_id : 242
     * course_package_id : 0
     * course_package_title : 东西方篇"人类学"
     */

    private int course_id;
    /**
     * Field names are snake_case and match the keys in the sample above exactly, so renaming a
     * field breaks that one-to-one correspondence.
     */
    private int course_package_id;
    private String course_package_title;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_package_id() {
        return course_package_id;
    }

    public void setCourse_package_id(int course_package_id) {
        this.course_package_id = course_package_id;
    }

    public String getCourse_package_title() {
        return course_package_title;
    }

    public void setCourse_package_title(String course_package_title) {
        this.course_package_title = course_package_title;
    }

}
