package com.dalrivio.bbbang.ui.courselive.trtc.inter;

import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;

/**
 * Events of TRTCLiveRoom, delivered on the main thread.
 */
public interface TRTCLiveRoomDelegate {

    void onError(int errorCode, String errorMsg);

    void onWarning(int warningCode, String warningMsg);

    void onDebugLog(String log);

    void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

    void onRoomDestroy(String roomId);

    /** A user with a camera or microphone stream (the owner or a co-host) entered the room. */
    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    /** A user's screen-share (sub) stream started. */
    void onTRTCStreamAvailable(String userId);

    void onTRTCStreamUnavailable(String userId);

    void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    /** The owner got a co-host request; it is answered with responseJoinAnchor within timeout seconds. */
    void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout);

    void onKickoutJoinAnchor();

    /** Room PK (cross-room link): TRTCLiveRoom has none, so the two PK events never come. */
    default void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
    }

    default void onQuitRoomPK() {
    }

    void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRecvRoomC2CMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);
}
