/*
 * Read-only message payload of content, contentId, msgType, roomId and uid, all Strings.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConsultCusMsgBean {

    private String content;
    private String contentId;
    private String msgType;
    /**
     * roomId and uid are Strings here, while roomId is an int in MyConsultBean, so comparing the
     * two needs a conversion.
     */
    private String roomId;
    private String uid;

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }
}
