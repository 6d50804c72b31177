/*
 * Holds one analytics event as a row entity: the DAO reads and writes it field by field, and the
 * upload sends the stored objects as a list.
 */
package com.dalrivio.bbbang.bbanalytics.db;

import java.io.Serializable;

/**
 * One analytics event, stored in EVENT_TRACK_BEAN until it is uploaded. The same object is the
 * JSON body of the eventTrack upload; the local row id is transient so it is not sent.
 */
public class EventTrackBean implements Serializable {

    /**
     * Null until the row is inserted; EventTrackBeanDao.updateKeyAfterInsert then fills in the new
     * row id. The delete after a successful upload finds the rows through this id.
     */
    private transient Long id;
    private String uid;
    private String sid;
    private String page;
    private String source;
    private String element;
    private String event;
    /**
     * A primitive, so it is never null. It is stored in a NOT NULL column and defaults to 0 when
     * not set.
     */
    private long etime;
    private String timeZone;
    private String param;

    /**
     * Arguments follow the column order of EventTrackBeanDao.Properties, with id first.
     */
    public EventTrackBean(Long id, String uid, String sid, String page, String source,
            String element, String event, long etime, String timeZone, String param) {
        this.id = id;
        this.uid = uid;
        this.sid = sid;
        this.page = page;
        this.source = source;
        this.element = element;
        this.event = event;
        this.etime = etime;
        this.timeZone = timeZone;
        this.param = param;
    }

    /**
     * Used by EventTrackBeanDao.readEntity, which then fills each field from the cursor.
     */
    public EventTrackBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        // Leaves out id, timeZone and param.
        return "EventTrackBean{event=" + event + ", page=" + page + ", source=" + source
                + ", element=" + element + ", uid=" + uid + ", sid=" + sid + ", etime=" + etime + "}";
    }
}
