/*
 * One news entry with course and cpk ids, a file, an image, a pv count kept as a string, a title
 * and a web URL; every field is read-only here.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

public class EmotionalNewBean {

    private int courseId;
    private int cpkId;
    private String file;
    private String img;
    private String pv;
    private String title;
    private String webUrl;

    public int getCourseId() {
        return courseId;
    }

    public int getCpkId() {
        return cpkId;
    }

    public String getFile() {
        return file;
    }

    public String getImg() {
        return img;
    }

    public String getPv() {
        return pv;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
