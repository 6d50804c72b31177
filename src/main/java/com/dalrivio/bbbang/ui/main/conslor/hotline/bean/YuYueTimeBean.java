/*
 * Immutable value of day and week text plus a long time. The constructor takes day, week, time,
 * which is not the field order.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.bean;

public class YuYueTimeBean {

    private String day;
    private long time;
    private String week;

    public YuYueTimeBean(String day, String week, long time) {
        this.day = day;
        this.week = week;
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public long getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }
}
