package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall;

/**
 * One-to-one voice call inside a consult room: the invitation goes through the IM signalling, the
 * voice through a TRTC room named "COUNSELOR_ROOM_ID_" + the consult room id. Events reach the
 * delegates added here.
 */
public interface TRTCCalling {

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    /**
     * Signs in to the IM signalling; the app id and sig are kept for entering TRTC rooms.
     */
    void login(int sdkAppId, String userId, String userSig, ActionCallBack callBack);

    void addDelegate(TRTCCallingDelegate delegate);

    /**
     * Invites userId to a voice call of the consult room roomId and enters its TRTC room.
     */
    void call(String userId, int roomId);

    /**
     * Accepts the pending invitation and enters the TRTC room streamId.
     */
    void accept(String streamId);

    void reject();

    /**
     * Cancels an unanswered outgoing invitation and leaves the TRTC room.
     */
    void hangup();

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    /**
     * The consult room id of the current invitation, 0 when there is none.
     */
    int getRoomId();
}
