/*
 * Read-only pair of date and text strings; with no setters or constructor, both stay null unless
 * something outside the class fills them.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConslorTrainExperienceBean {

    private String date;
    private String text;

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
