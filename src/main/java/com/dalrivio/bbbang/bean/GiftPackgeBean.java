/*
 * Holds one gift package: cover, title, a price string, a newtips flag, period and course totals
 * and a string id, all read-only.
 */
package com.dalrivio.bbbang.bean;

public class GiftPackgeBean {
    private String cover;
    private String title;
    private String price;
    private boolean newtips;
    private int total_period;
    private int total_course;
    /**
     * A string, unlike the int ids elsewhere in this package.
     */
    private String id;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean isNewtips() {
        return newtips;
    }

    public int getTotal_period() {
        return total_period;
    }

    public int getTotal_course() {
        return total_course;
    }

    public String getId() {
        return id;
    }
}
