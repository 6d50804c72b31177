/*
 * Holds one downloaded course entry as plain fields with getters and setters, filled either field
 * by field or through the full constructor. getDownloadCourseDetailModel builds a
 * DownloadCourseDetailModel from the id, name, category, period and type values.
 */
package com.dalrivio.bbbang.down;

public class DownloadModel {

    /**
     * Starts at -1, so an instance made with the no-argument constructor keeps -1 until setPackId
     * is called. The full constructor takes the value from its last argument.
     */
    private int packId = -1;
    private String cover;
    private int totalNum;
    private String name;
    private int instro;
    private int cate;
    private String period_name;
    private int type;
    private int courseId;
    private int period_id;
    private int user_id;
    private int hasnew;
    /**
     * Has no setter. getDownloadCourseDetailModel replaces it on every call.
     */
    private DownloadCourseDetailModel downloadCourseDetailModel;
    private int downNum;
    private int tempUsageCount;

    public DownloadModel() {
    }

    /**
     * Leaves cover, totalNum and downNum at null or 0, so callers set them separately.
     */
    public DownloadModel(String name, int instro, int cate, String period_name, int type, int courseId, int period_id, int user_id, int hasnew, int packId) {
        this.name = name;
        this.instro = instro;
        this.cate = cate;
        this.period_name = period_name;
        this.type = type;
        this.courseId = courseId;
        this.period_id = period_id;
        this.user_id = user_id;
        this.hasnew = hasnew;
        this.packId = packId;
    }

    public int getPackId() {
        return packId;
    }

    public void setPackId(int packId) {
        this.packId = packId;
    }

    /**
     * Builds a new detail object on every call and overwrites the cached field. courseId becomes
     * the detail's id, for example courseId 42 gives id 42. Later edits to the returned object are
     * not copied back into this model.
     */
    public DownloadCourseDetailModel getDownloadCourseDetailModel() {
        downloadCourseDetailModel = new DownloadCourseDetailModel();
        downloadCourseDetailModel.setId(getCourseId());
        downloadCourseDetailModel.setName(getName());
        downloadCourseDetailModel.setCate(getCate());
        downloadCourseDetailModel.setPeriod_name(getPeriod_name());
        downloadCourseDetailModel.setPeriod_id(getPeriod_id());
        downloadCourseDetailModel.setType(getType());
        return downloadCourseDetailModel;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInstro() {
        return instro;
    }

    public void setInstro(int instro) {
        this.instro = instro;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public int getHasnew() {
        return hasnew;
    }

    public void setHasnew(int hasnew) {
        this.hasnew = hasnew;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }
}
