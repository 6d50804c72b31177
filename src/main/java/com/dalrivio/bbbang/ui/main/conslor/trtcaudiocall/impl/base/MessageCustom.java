/*
 * Holds a custom message: its business type, the sending user, the content, and a version that
 * defaults to 0.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.base;

public class MessageCustom {

    /**
     * businessID is compared against these two values to tell a call message from a group creation
     * notice.
     */
    public static final String BUSINESS_ID_AV_CALL      = "av_call";            // 通话的消息
    public static final String BUSINESS_ID_GROUP_CREATE = "group_create";       // 群组创建成功后的回调

    public String businessID;        // 消息类型
    public String opUser;            // 消息发送者
    public String content;           // 消息内容

    public int version = 0;
}
