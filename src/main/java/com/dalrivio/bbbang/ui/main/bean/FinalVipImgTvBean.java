/*
 * Small value holder for one title and one image string, and the only class among these with a
 * constructor.
 */
package com.dalrivio.bbbang.ui.main.bean;

public class FinalVipImgTvBean {

    private String img;
    private String title;

    /**
     * The argument order is title then img, the reverse of the field order, so a call such as new
     * FinalVipImgTvBean(a, b) stores a as the title.
     */
    public FinalVipImgTvBean(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
