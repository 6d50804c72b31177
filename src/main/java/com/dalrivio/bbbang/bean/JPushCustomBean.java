/*
 * Holds a custom push payload: a type code, ids, a param, url and text, plus share title,
 * description and image. It is a standalone holder, not a BaseResponse, with getters only, so
 * unset numbers read 0 and unset strings read null.
 */
package com.dalrivio.bbbang.bean;

public class JPushCustomBean {
    private int type;
    private int id;
    private int postId;
    private String param;
    private String url;
    private String text;
    private String share_title;
    private String share_desc;
    private String share_img;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int getPostId() {
        return postId;
    }

    public String getParam() {
        return param;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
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
