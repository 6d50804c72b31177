/*
 * Holds one entry of an int categoryId and four strings, with getters only and no BaseResponse
 * parent.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class PsyMenuBean {

    private int categoryId;
    private String iconUrl;
    /**
     * jumpType is a String, so branching on it compares text.
     */
    private String jumpType;
    private String title;
    private String webUrl;

    public int getCategoryId() {
        return categoryId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
