/*
 * Setter-only holder for a course period's id, name, cate, period name, period id and type. It has
 * no getters, so nothing in this class exposes the values it receives.
 */
package com.dalrivio.bbbang.down;

/**
 * Course period details that DownloadModel.getDownloadCourseDetailModel() copies out.
 */
public class DownloadCourseDetailModel {
    private int id;
    private String name;
    private int cate;
    private String period_name;
    private int period_id;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
