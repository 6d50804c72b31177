/*
 * Serializable holder of url, type, image and title strings; the two-argument constructor leaves
 * img and title null.
 */
package com.dalrivio.bbbang.ui.main.bean;

import java.io.Serializable;

public class NewPirseBean implements Serializable {
    public  String url;
    public  String type;
    public  String img;
    public  String title;

    public NewPirseBean(String url, String type, String img, String title) {
        this.url = url;
        this.type = type;
        this.img = img;
        this.title = title;
    }

    public NewPirseBean(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
