/*
 * A title, a text and a list of strings, each readable and writable.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import java.util.List;

public class MyConsulWrokBean {

    /**
     * setList stores the caller's list itself.
     */
    private List<String> list;
    private String text;
    private String title;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
