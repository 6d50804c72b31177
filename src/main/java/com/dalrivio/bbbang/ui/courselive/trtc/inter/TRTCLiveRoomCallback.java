/*
 * Groups three callback interfaces in one holder class; each reports a numeric code and message,
 * and two also deliver a list of TRTCLiveRoomDef entries.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.inter;

import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;

import java.util.List;

public class TRTCLiveRoomCallback {

    public interface ActionCallback {

        void onCallback(int code, String msg);
    }

    public interface RoomInfoCallback {

        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list);
    }

    public interface UserListCallback {

        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }
}
