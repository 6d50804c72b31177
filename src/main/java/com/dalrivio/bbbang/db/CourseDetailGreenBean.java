/*
 * Plain entity for one course's saved playback state: course id, time text, duration, position,
 * title, cover, member flag and user id. It has a full constructor, a no-argument constructor, and
 * a getter and setter for each field.
 */
package com.dalrivio.bbbang.db;

/**
 * Listening progress of one course (table COURSE_DETAIL_GREEN_BEAN), keyed by course id. node is
 * the position in seconds, total the duration as the player reports it.
 */
public class CourseDetailGreenBean {
    /**
     * Boxed Long, so it can be null before a key is assigned, unlike the primitive numeric fields,
     * which start at zero.
     */
    private Long course_id;
    private String time;
    private long total;
    private long node;
    private String title;
    private String cover;
    private int isMember;
    private int uid;

    /**
     * Arguments run course_id, time, total, node, so the duration comes before the position; both
     * are long, so swapping them in a call still compiles without any warning.
     */
    public CourseDetailGreenBean(Long course_id, String time, long total, long node, String title,
            String cover, int isMember, int uid) {
        this.course_id = course_id;
        this.time = time;
        this.total = total;
        this.node = node;
        this.title = title;
        this.cover = cover;
        this.isMember = isMember;
        this.uid = uid;
    }

    /**
     * Leaves course_id and the strings null and every number at zero until the setters run.
     */
    public CourseDetailGreenBean() {
    }

    public Long getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Long course_id) {
        this.course_id = course_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getNode() {
        return node;
    }

    public void setNode(long node) {
        this.node = node;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints only the key, position, duration, user id and title; time, cover and isMember are
        // left out.
        return "CourseDetailGreenBean{course_id=" + course_id + ", node=" + node + ", total=" + total
                + ", uid=" + uid + ", title=" + title + "}";
    }
}
