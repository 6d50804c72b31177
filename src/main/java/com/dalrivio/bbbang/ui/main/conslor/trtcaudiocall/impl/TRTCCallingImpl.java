/*
 * Keeps the state of a single call in one process-wide instance. The fields inviteId, outgoing,
 * connected, inRoom and roomId are shared by the public methods and by two listeners, one for IM
 * signalling events and one for TRTC room events. login must run first, since it stores the app
 * id, user id and sig that enterRoom uses and registers the signalling listener. Every path that
 * ends a call goes through reset, which leaves the room if one was entered and clears the
 * invitation.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TRTCCalling;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TRTCCallingDelegate;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.base.MessageCustom;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.base.TRTCLogger;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TRTCCalling on the Tencent IM signalling (invite, accept, reject, cancel, timeout) and a TRTC
 * audio-call room. The invitation data is a MessageCustom whose content is the consult room id;
 * a busy invitee rejects with the content "line_busy". Only one call is handled at a time.
 */
public class TRTCCallingImpl implements TRTCCalling {
    private static final String TAG = "TRTCCallingImpl";
    /**
     * Rejection content meaning the invitee is already busy; onInviteeRejected turns it into
     * onLineBusy instead of onReject.
     */
    private static final String LINE_BUSY = "line_busy";
    private static final String STREAM_PREFIX = "COUNSELOR_ROOM_ID_";
    private static final int CALL_TYPE_AUDIO = 1;
    /**
     * Seconds the signalling waits for an answer before onInvitationTimeout fires for the
     * invitation.
     */
    private static final int TIMEOUT_SECONDS = 30;
    private static TRTCCallingImpl instance;

    private final Context context;
    private final List<TRTCCallingDelegate> delegates = new ArrayList<>();
    private TRTCCloud trtcCloud;
    /**
     * Set from initSDK's result; once true, later logins skip both init and listener registration.
     */
    private boolean sdkInited;
    private int sdkAppId;
    private String userId;
    private String userSig;
    // The current invitation: its id and whether this side sent it.
    private String inviteId;
    private boolean outgoing;
    /**
     * True once the other side accepted, this side accepted, or a remote user entered the room.
     * From then on hangup no longer cancels the invitation.
     */
    private boolean connected;
    /**
     * True from enterRoom until reset; while true, a new invitation counts as busy.
     */
    private boolean inRoom;
    /**
     * Consult room id of the current invitation. It is 0 after reset or when the received content
     * is not a number.
     */
    private int roomId;

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to the first
            // caller's activity.
            instance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return instance;
    }

    private TRTCCallingImpl(Context context) {
        this.context = context;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callBack) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        if (!sdkInited) {
            sdkInited = V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig(), null);
            V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
        }
        // A user who is already signed in skips the IM login and succeeds at once; userId must not
        // be null.
        if (userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            callBack.onSuccess();
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }
        });
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    @Override
    public void call(String userId, int roomId) {
        this.roomId = roomId;
        outgoing = true;
        // The returned id is kept to match later signalling events to this call. The content is
        // the room id, so roomId 42 sends content 42 and the caller enters COUNSELOR_ROOM_ID_42
        // right away, before any answer.
        inviteId = V2TIMManager.getSignalingManager().invite(userId, callData(String.valueOf(roomId)), false, null,
                TIMEOUT_SECONDS, logCallback("invite"));
        enterRoom(STREAM_PREFIX + roomId);
    }

    @Override
    public void accept(String streamId) {
        // Without a pending invitation there is nothing to accept, so the room is not entered.
        if (inviteId == null) {
            return;
        }
        V2TIMManager.getSignalingManager().accept(inviteId, callData(String.valueOf(roomId)), logCallback("accept"));
        connected = true;
        // The inviter entered STREAM_PREFIX + roomId, so streamId must be that same name for both
        // sides to meet.
        enterRoom(streamId);
    }

    @Override
    public void reject() {
        if (inviteId != null) {
            V2TIMManager.getSignalingManager().reject(inviteId, callData(String.valueOf(roomId)), logCallback("reject"));
        }
        // Runs even when no invitation is pending, so reject also leaves any room that was
        // entered.
        reset();
    }

    @Override
    public void hangup() {
        // Only an unanswered invitation sent by this side is cancelled; once connected, hanging up
        // just leaves the room.
        if (outgoing && !connected && inviteId != null) {
            V2TIMManager.getSignalingManager().cancel(inviteId, callData(String.valueOf(roomId)), logCallback("cancel"));
        }
        reset();
    }

    @Override
    public void setMicMute(boolean isMute) {
        cloud().muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        cloud().setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public int getRoomId() {
        return roomId;
    }

    /**
     * The TRTC engine is created on first use, so signing in alone never starts it.
     */
    private TRTCCloud cloud() {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(context);
            trtcCloud.setListener(trtcListener);
        }
        return trtcCloud;
    }

    private void enterRoom(String streamId) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        params.strRoomId = streamId;
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        // Volume reports every 300 ms feed onUserVoiceVolume below.
        cloud().enableAudioVolumeEvaluation(300);
        cloud().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        cloud().startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        // Set before the entry result arrives; a failed entry clears it again through onEnterRoom.
        inRoom = true;
    }

    /**
     * Leaves the TRTC room and forgets the invitation.
     */
    private void reset() {
        // The guard keeps reset from creating the engine through cloud() when no room was entered.
        if (inRoom) {
            cloud().stopLocalAudio();
            cloud().exitRoom();
            inRoom = false;
        }
        inviteId = null;
        outgoing = false;
        connected = false;
        roomId = 0;
    }

    /**
     * Every signalling payload carries the AV call business id, which onReceiveNewInvitation
     * checks, and has opUser set to this user.
     */
    private String callData(String content) {
        MessageCustom custom = new MessageCustom();
        custom.businessID = MessageCustom.BUSINESS_ID_AV_CALL;
        custom.opUser = userId;
        custom.content = content;
        return new Gson().toJson(custom);
    }

    /**
     * Payloads Gson cannot parse give null, so callers treat them as foreign or as an ordinary
     * reply.
     */
    private MessageCustom parse(String data) {
        try {
            return new Gson().fromJson(data, MessageCustom.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private V2TIMCallback logCallback(String action) {
        return new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TRTCLogger.e(TAG, action + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                TRTCLogger.i(TAG, action + " succeeded");
            }
        };
    }

    private List<TRTCCallingDelegate> delegates() {
        // Iterating over a copy means a delegate added during a callback does not disturb the
        // loop.
        return new ArrayList<>(delegates);
    }

    private final V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String newInviteId, String inviter, String groupId, List<String> inviteeList, String data) {
            MessageCustom custom = parse(data);
            // Invitations without the AV call business id belong to other features and are left
            // alone.
            if (custom == null || !MessageCustom.BUSINESS_ID_AV_CALL.equals(custom.businessID)) {
                return;
            }
            // While one invitation is pending or a room is entered, a second invitation is
            // rejected with LINE_BUSY and the current call is left untouched.
            if (inviteId != null || inRoom) {
                V2TIMManager.getSignalingManager().reject(newInviteId, callData(LINE_BUSY), logCallback("busy reject"));
                return;
            }
            inviteId = newInviteId;
            outgoing = false;
            try {
                roomId = Integer.parseInt(custom.content);
            } catch (NumberFormatException e) {
                roomId = 0;
            }
            for (TRTCCallingDelegate delegate : delegates()) {
                // A non-empty groupId marks a group call; the call type is always audio.
                delegate.onInvited(inviter, inviteeList, !TextUtils.isEmpty(groupId), CALL_TYPE_AUDIO);
            }
        }

        @Override
        public void onInviteeAccepted(String acceptedInviteId, String invitee, String data) {
            // Acceptance of an older or unknown invitation is ignored.
            if (acceptedInviteId.equals(inviteId)) {
                connected = true;
            }
        }

        @Override
        public void onInviteeRejected(String rejectedInviteId, String invitee, String data) {
            if (!rejectedInviteId.equals(inviteId)) {
                return;
            }
            MessageCustom custom = parse(data);
            // A reply whose content is line_busy came from an invitee already in a call and is
            // reported as onLineBusy. Any other rejection, including unparsable data, is reported
            // as onReject. reset runs before the delegates are told.
            boolean busy = custom != null && LINE_BUSY.equals(custom.content);
            reset();
            for (TRTCCallingDelegate delegate : delegates()) {
                if (busy) {
                    delegate.onLineBusy(invitee);
                } else {
                    delegate.onReject(invitee);
                }
            }
        }

        @Override
        public void onInvitationCancelled(String cancelledInviteId, String inviter, String data) {
            // A cancel for any invitation other than the current one is ignored.
            if (!cancelledInviteId.equals(inviteId)) {
                return;
            }
            reset();
            for (TRTCCallingDelegate delegate : delegates()) {
                delegate.onCallingCancel();
            }
        }

        @Override
        public void onInvitationTimeout(String timeoutInviteId, List<String> inviteeList) {
            if (!timeoutInviteId.equals(inviteId)) {
                return;
            }
            // outgoing is read before reset clears it. The caller then gets onNoResp for each
            // invitee, and the callee gets onCallingTimeout.
            boolean wasOutgoing = outgoing;
            reset();
            for (TRTCCallingDelegate delegate : delegates()) {
                if (wasOutgoing) {
                    for (String invitee : inviteeList) {
                        delegate.onNoResp(invitee);
                    }
                } else {
                    delegate.onCallingTimeout();
                }
            }
        }
    };

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
            for (TRTCCallingDelegate delegate : delegates()) {
                delegate.onError(errCode, errMsg);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            // A negative result is an error code, handed to the delegates after reset; otherwise
            // nothing is done here.
            if (result < 0) {
                reset();
                for (TRTCCallingDelegate delegate : delegates()) {
                    delegate.onError((int) result, "进入通话房间失败");
                }
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String remoteUserId) {
            // A remote user in the room means the call is live, so hangup will not cancel the
            // invitation.
            connected = true;
            for (TRTCCallingDelegate delegate : delegates()) {
                delegate.onUserEnter(remoteUserId);
            }
        }

        /**
         * A one-to-one call ends when the other party leaves.
         */
        @Override
        public void onRemoteUserLeaveRoom(String remoteUserId, int reason) {
            // State is cleared before the delegates hear onUserLeave and then onCallEnd.
            reset();
            for (TRTCCallingDelegate delegate : delegates()) {
                delegate.onUserLeave(remoteUserId);
                delegate.onCallEnd();
            }
        }

        @Override
        public void onUserAudioAvailable(String remoteUserId, boolean available) {
            for (TRTCCallingDelegate delegate : delegates()) {
                delegate.onUserAudioAvailable(remoteUserId, available);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Maps user id to volume for every reported user, including this user.
            Map<String, Integer> volumes = new HashMap<>();
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // The local user is reported with an empty id.
                volumes.put(TextUtils.isEmpty(info.userId) ? userId : info.userId, info.volume);
            }
            for (TRTCCallingDelegate delegate : delegates()) {
                delegate.onUserVoiceVolume(volumes);
            }
        }
    };
}
