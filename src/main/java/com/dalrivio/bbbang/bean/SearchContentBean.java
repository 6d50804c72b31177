/*
 * Holds one search result with display fields, ids and codes. Its one constructor sets thirteen
 * fields in parameter order. liveId and coverUrl are not among them and have no setters, so an
 * instance made by that constructor holds 0 and null there. Everything is read back through
 * getters only.
 */
package com.dalrivio.bbbang.bean;

import java.util.List;

/**
 * One search result. SearchActivity rebuilds each entry with type 1 to 4 (help course, member
 * course, package, live); liveId and coverUrl are only filled for lives.
 */
public class SearchContentBean {
    private int type;
    private int id;
    private String title;
    private String cover;
    private String subtitle;
    private String teacher_name;
    private int subtype;
    private int sellType;
    private int coursePackageId;
    private List<String> label;
    /**
     * A second cover string next to cover; neither is derived from the other here.
     */
    private String cover169;
    private int length;
    /**
     * An int status code stored as passed; no range is checked.
     */
    private int liveStatus;
    private int liveId;
    private String coverUrl;

    /**
     * Arguments are stored as given with no checks, and label keeps the caller's list reference
     * rather than a copy.
     */
    public SearchContentBean(int type, int id, String title, String cover, String subtitle, String teacher_name, int subtype, int sellType, int coursePackageId, List<String> label, String cover169, int length, int liveStatus) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.subtitle = subtitle;
        this.teacher_name = teacher_name;
        this.subtype = subtype;
        this.sellType = sellType;
        this.coursePackageId = coursePackageId;
        this.label = label;
        this.cover169 = cover169;
        this.length = length;
        this.liveStatus = liveStatus;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getSubtype() {
        return subtype;
    }

    public int getSellType() {
        return sellType;
    }

    public int getCoursePackageId() {
        return coursePackageId;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getCover169() {
        return cover169;
    }

    public int getLength() {
        return length;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
