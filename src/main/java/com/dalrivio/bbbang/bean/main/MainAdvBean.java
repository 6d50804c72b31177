/*
 * Single advertising item, held as the adv field of MainItemContentBean. It has an image, an id, a
 * paramType and param pair, and three share texts.
 */
package com.dalrivio.bbbang.bean.main;

public class MainAdvBean {
    private String img;
    private int id;
    /**
     * paramType is an int and param is a String. Nothing here ties a paramType value to a param
     * format.
     */
    private int paramType;
    private String param;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;

    public String getImg() {
        return img;
    }

    public int getId() {
        return id;
    }

    public int getParamType() {
        return paramType;
    }

    public String getParam() {
        return param;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }
}
