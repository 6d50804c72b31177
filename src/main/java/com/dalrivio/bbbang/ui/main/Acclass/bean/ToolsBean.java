/*
 * Read-only holder for a book or tool entry: its author, price, cover, subtitle, title and web
 * link. It has no setters, so the fields keep their defaults (null, 0.0) unless they are filled by
 * reflection.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class ToolsBean {

    private String author;
    /**
     * A double, unlike the String prices in ConslorCoupeBean.
     */
    private double bookPrice;
    private String cover;
    private String subTitle;
    private String title;
    private String webUrl;

    public String getAuthor() {
        return author;
    }

    public double getBookPrice() {
        return bookPrice;
    }

    public String getCover() {
        return cover;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
