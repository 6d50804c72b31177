/*
 * Value built in code from a title, cover, id, pv and type, with no setters.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class FinalVipSixBean {

    private String cover;
    private int id;
    private int pv;
    private String title;
    private int type;

    /**
     * The arguments begin with title and cover, which is not the field order, so check positions
     * when calling.
     */
    public FinalVipSixBean(String title, String cover, int id, int pv, int type) {
        this.title = title;
        this.cover = cover;
        this.id = id;
        this.pv = pv;
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getPv() {
        return pv;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
