/*
 * Bundles an id, title and type, all set by the constructor. The fields are public and non-final,
 * so they can be changed later.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class PlanListAdapterBean {

    public int id;
    public String title;
    public String type;

    public PlanListAdapterBean(int id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }
}
