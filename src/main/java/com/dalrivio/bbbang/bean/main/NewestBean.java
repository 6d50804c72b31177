/*
 * One newest course entry with a title, subtitle and cover169 image, plus an isBuy flag kept as an
 * int. It holds both a courseId and a coursePackageId, and nothing here keeps them consistent.
 */
package com.dalrivio.bbbang.bean.main;

public class NewestBean {
    private String courseTitle;
    private String courseSubTitle;
    private String cover169;
    private int isBuy;
    private int courseId;
    private int coursePackageId;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseSubTitle() {
        return courseSubTitle;
    }

    public String getCover169() {
        return cover169;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCoursePackageId() {
        return coursePackageId;
    }
}
