/*
 * Groups one callback interface per asynchronous room operation. Every one reports failure as
 * onError with a numeric code and text, and its other methods carry the outcome, such as a new
 * room id, a list of ids or audience entries.
 */
package com.dalrivio.bbbang.ui.courselive.widget;

import android.os.Bundle;

import com.dalrivio.bbbang.ui.courselive.widget.bean.AnchorInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AudienceInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Result callbacks of MLVBLiveRoom. Every callback is delivered on the main thread.
 */
public interface IMLVBLiveRoomListener {

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomId);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Success carries the room ids as strings.
     */
    interface GetRoomListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<String> roomIds);
    }

    interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<AudienceInfo> audienceInfoList);
    }

    /**
     * Success arrives as onGetCustomInfo with the key-value map instead of an onSuccess.
     */
    interface GetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onGetCustomInfo(Map<String, Object> customInfo);
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Besides onError, a co-host request ends in one of three ways: acceptance, rejection with the
     * owner's reason text, or a timeout when no answer comes.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Shaped like RequestJoinAnchorCallback, but an acceptance carries an AnchorInfo.
     */
    interface RequestRoomPKCallback {
        void onAccept(AnchorInfo anchorInfo);

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface QuitRoomPKCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Playback reports its start through onBegin and a failure through onError, and passes each
     * raw player event with its Bundle to onEvent.
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
