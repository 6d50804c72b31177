/*
 * Holds one roomId string, readable through its getter and set nowhere in this class.
 */
package com.dalrivio.bbbang.ui.rong;

public class MyConsultCourseMsgBean {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
