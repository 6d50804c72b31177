/*
 * Serializable holder of two room-time ids and a text, with public fields that callers set
 * directly.
 */
package com.dalrivio.bbbang.ui.rong;

import java.io.Serializable;

//自定义消息实体类，用于消息顶部显示
public class ConsultAddTimeBean implements Serializable {
    public int  currentRoomTimeId; //当前订单的时间
    public int  lastRoomTimeId; //上个订单的时间
    public String text;
}
