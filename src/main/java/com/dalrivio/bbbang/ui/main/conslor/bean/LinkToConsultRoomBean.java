/*
 * Serializable holder of roal, roomId, imId and isVoiceCalls as public fields, without accessors.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.io.Serializable;

public class LinkToConsultRoomBean implements Serializable {
    public int roal;
    public int roomId;
    public String imId;
    public boolean isVoiceCalls;
}
