/*
 * Read-only content text and poster image value.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class MyHouDongBean {

    private String content;
    private String posterImg;

    public String getContent() {
        return content;
    }

    public String getPosterImg() {
        return posterImg;
    }
}
