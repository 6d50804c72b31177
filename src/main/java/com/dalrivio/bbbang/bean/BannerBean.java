/*
 * Holds one banner entry: image, id, type codes, a parameter and sharing fields. It does not
 * extend BaseResponse, so it has no response status fields of its own.
 */
package com.dalrivio.bbbang.bean;

public class BannerBean {
    private String img;
    private int id;
    private int type;
    /**
     * Kept as a raw string; this class does not parse it.
     */
    private String param;
    private int subtype;
    /**
     * The share fields stay null when their keys are absent.
     */
    private String share_title;
    private String share_desc;
    private String share_img;

    public String getImg() {
        return img;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }
}
