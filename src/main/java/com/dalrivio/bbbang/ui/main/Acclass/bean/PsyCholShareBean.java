/*
 * Holds five strings, desc, icon, logo, title and url, with getters only; unlike most beans here
 * it does not extend BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class PsyCholShareBean {

    private String desc;
    private String icon;
    private String logo;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
