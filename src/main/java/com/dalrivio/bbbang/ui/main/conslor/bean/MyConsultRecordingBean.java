/*
 * Holds one recording: a double duration, a file name, a URL and an id. Only id has a setter, and
 * the class does not extend BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConsultRecordingBean {

    private double duration;
    private String fileName;
    private int id;
    private String url;

    public double getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }
}
