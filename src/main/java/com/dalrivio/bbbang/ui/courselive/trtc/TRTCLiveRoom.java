/*
 * Joins the TRTC cloud and the Tencent IM SDK in one process-wide room object. login sets up IM
 * and its listeners. createRoom or enterRoom settle the IM group first and then call enterTRTC,
 * and the TRTC onEnterRoom event completes the saved enterCallback. The fields roomId, groupId,
 * roomInfo, isOwner, inRoom and publishing describe the single current room, and leaveTRTC clears
 * them together. TRTC user events and the screen-share calls fill anchors and subStreamUsers, and
 * updateMixConfig rebuilds the CDN mix from them. Co-host requests are JSON Signal objects sent as
 * C2C custom messages, with a timeout on the main-thread handler.
 */
package com.dalrivio.bbbang.ui.courselive.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomDelegate;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TXCallback;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interactive live room on TRTC (audio/video, in the live scene) and a Tencent IM AV chat room of
 * the same id (audience list, room text messages and the co-host signalling, which goes as C2C
 * custom messages). The owner creates the room; audiences enter it, may ask the owner to become a
 * co-host and then publish their own stream. While the owner publishes, the CDN stream is mixed
 * from the owner, the co-hosts and the screen shares added with startSubConfig.
 * Every callback runs on the main thread.
 */
public class TRTCLiveRoom {
    /** Answer codes of requestJoinAnchor: refused, no answer in time, not in a room. */
    public static final int CODE_REFUSED = -1;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_NOT_IN_ROOM = -3;
    /**
     * Counted in seconds. requestJoinAnchor turns it into 60 * 1000L = 60000 ms for its timer, and
     * the owner is told the same 60 through onRequestJoinAnchor.
     */
    private static final int JOIN_ANCHOR_TIMEOUT = 60;
    /**
     * createRoom and enterRoom treat these IM error codes as the group already being in the wanted
     * state, so the flow continues instead of failing.
     */
    private static final int ERR_GROUP_ALREADY_OWNER = 10025;
    private static final int ERR_GROUP_ALREADY_MEMBER = 10013;
    /**
     * These are the values of Signal.action. msgListener switches on these exact strings, so
     * sender and receiver must use the same text.
     */
    private static final String ACTION_REQUEST = "requestJoinAnchor";
    private static final String ACTION_RESPONSE = "responseJoinAnchor";
    private static final String ACTION_KICKOUT = "kickoutJoinAnchor";
    private static final String ACTION_C2C = "roomC2CMsg";

    /**
     * Created lazily by sharedInstance and cleared by destroySharedInstance. Both methods are
     * synchronized on the class.
     */
    private static TRTCLiveRoom instance;

    private final Context context;
    /**
     * Main-looper handler that runs the co-host request timeout, so finishJoinAnchor from the
     * timer runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Null until the first cloud() call. Methods that only stop things test it directly, so they
     * never create a TRTC instance just to tear it down.
     */
    private TRTCCloud trtcCloud;
    private TRTCLiveRoomDelegate delegate;
    private TRTCLiveRoomDef.TRTCLiveRoomConfig config;
    private int sdkAppId;
    private String userId;
    private String userSig;
    /**
     * Set once initSDK succeeds. It stops a second login from initialising IM again or adding the
     * listeners twice, and tells destroySharedInstance whether the listeners need removing.
     */
    private boolean imInited;

    private int roomId;
    private String groupId;
    /**
     * True only after onEnterRoom reports a positive result. startPublish refuses to run until
     * then.
     */
    private boolean inRoom;
    private boolean isOwner;
    private boolean publishing;
    private String streamId;
    private TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo;
    /**
     * Held from enterTRTC until onEnterRoom fires, then cleared so it runs at most once. leaveTRTC
     * also drops it.
     */
    private TRTCLiveRoomCallback.ActionCallback enterCallback;
    /**
     * Remote users in the TRTC room, in the order they arrived. The LinkedHashSet ignores repeated
     * enter events and keeps the order of the small mix windows stable.
     */
    private final Set<String> anchors = new LinkedHashSet<>();
    /**
     * Users whose screen share goes into the mix. Only the first one in insertion order fills the
     * canvas.
     */
    private final Set<String> subStreamUsers = new LinkedHashSet<>();
    /**
     * One CDN player per user id. startPlay reuses it, and stopPlay or leaveTRTC stops it and
     * removes it.
     */
    private final Map<String, TXLivePlayer> cdnPlayers = new HashMap<>();
    /**
     * Last encoder settings given to setVideoParams. While null, the mix uses portrait 720x1280 at
     * 1200.
     */
    private TRTCCloudDef.TRTCVideoEncParam encParam;

    /**
     * Callback of the pending co-host request. It is non-null only between requestJoinAnchor and
     * the answer, the send failure or the timeout.
     */
    private TRTCLiveRoomCallback.ActionCallback joinAnchorCallback;
    /**
     * A single Runnable instance, so removeCallbacks in resetRoomStatus cancels exactly this
     * timer.
     */
    private final Runnable joinAnchorTimeout = () -> finishJoinAnchor(CODE_TIMEOUT, "request timeout");

    /** Body of the C2C signalling messages. */
    private static class Signal {
        /**
         * Each action fills its own fields: reason for a request or response, agree for a
         * response, message and type for a room C2C message. The rest keep their defaults, and
         * Gson leaves null strings out of the JSON by default.
         */
        String action;
        String reason;
        boolean agree;
        String message;
        String type;
    }

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the long-lived singleton never holds on to the
            // caller's Activity.
            instance = new TRTCLiveRoom(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Tears down in order. It first leaves the room, which still needs trtcCloud and the IM group.
     * It then detaches the IM listeners and finally destroys the shared TRTC cloud, so the next
     * sharedInstance call starts fresh.
     */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.exitRoom(null);
            if (instance.imInited) {
                V2TIMManager.getInstance().removeSimpleMsgListener(instance.msgListener);
                V2TIMManager.getInstance().setGroupListener(null);
            }
            if (instance.trtcCloud != null) {
                TRTCCloud.destroySharedInstance();
            }
            instance = null;
        }
    }

    private TRTCLiveRoom(Context context) {
        this.context = context;
    }

    /**
     * Every call that may start TRTC work goes through here, so the listener is attached once,
     * when the cloud is first fetched.
     */
    private TRTCCloud cloud() {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(context);
            trtcCloud.setListener(trtcListener);
        }
        return trtcCloud;
    }

    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        // The credentials and config are stored before anything can fail, so later enterTRTC calls
        // use them even if the IM login then errors.
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        this.config = config;
        if (!imInited) {
            // A false return from initSDK ends login with code -1 and leaves imInited false, so
            // the next login tries the initialisation again.
            if (!V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig(), null)) {
                callback(callback, -1, "IM init failed");
                return;
            }
            imInited = true;
            V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
            V2TIMManager.getInstance().setGroupListener(groupListener);
        }
        // If IM already has this same user logged in, the call reports code 0 without a network
        // login. A different user goes through a full login.
        if (userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            callback(callback, 0, "already logged in");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, imCallback(callback, "login"));
    }

    public void logout(TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().logout(imCallback(callback, "logout"));
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarUrl);
        V2TIMManager.getInstance().setSelfInfo(info, imCallback(callback, "set profile"));
    }

    /** Owner: creates the IM room and enters the TRTC room as anchor. */
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback) {
        // The IM group id is the decimal room id, and enterRoom and enterTRTC use the same form.
        // For example, room 1234 uses group "1234".
        String group = String.valueOf(roomId);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, group, param.roomName,
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onGroupReady();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // This code means the caller already owns the group. It is handled like
                        // success, so an owner can enter its existing room again.
                        if (code == ERR_GROUP_ALREADY_OWNER) {
                            onGroupReady();
                        } else {
                            callback(callback, code, desc);
                        }
                    }

                    // Builds the room info from the create parameters instead of asking IM.
                    // isOwner is set before enterTRTC, so updateMixConfig and the signal handling
                    // act as owner.
                    private void onGroupReady() {
                        TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
                        info.roomId = roomId;
                        info.roomName = param.roomName;
                        info.coverUrl = param.coverUrl;
                        info.ownerId = userId;
                        isOwner = true;
                        enterTRTC(roomId, info, TRTCCloudDef.TRTCRoleAnchor, callback);
                    }
                });
    }

    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        // groupId is read before leaveTRTC clears it. With no current room this reports
        // CODE_NOT_IN_ROOM, while exitRoom reports 0.
        String group = groupId;
        leaveTRTC();
        if (group == null) {
            callback(callback, CODE_NOT_IN_ROOM, "not in a room");
            return;
        }
        // Only the IM group is dismissed here; the TRTC room was already left above.
        V2TIMManager.getInstance().dismissGroup(group, imCallback(callback, "destroy room"));
    }

    /** Audience: joins the IM room, reports the room info, then enters the TRTC room. */
    public void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback) {
        // Entering the same room id again while inRoom is a no-op that reports success; any other
        // id goes through the full join.
        if (inRoom && this.roomId == roomId) {
            callback(callback, 0, "already in room");
            return;
        }
        String group = String.valueOf(roomId);
        V2TIMManager.getInstance().joinGroup(group, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadRoomInfo();
            }

            @Override
            public void onError(int code, String desc) {
                // Already being a member still leads to loadRoomInfo, the same as a fresh join.
                if (code == ERR_GROUP_ALREADY_MEMBER) {
                    loadRoomInfo();
                } else {
                    callback(callback, code, desc);
                }
            }

            private void loadRoomInfo() {
                V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(group),
                        new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                                TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
                                info.roomId = roomId;
                                // With an empty result or no group info, only roomId is set. If
                                // that leaves ownerId empty, a later requestJoinAnchor fails with
                                // CODE_NOT_IN_ROOM.
                                if (!results.isEmpty() && results.get(0).getGroupInfo() != null) {
                                    V2TIMGroupInfo groupInfo = results.get(0).getGroupInfo();
                                    info.roomName = groupInfo.getGroupName();
                                    info.coverUrl = groupInfo.getFaceUrl();
                                    info.ownerId = groupInfo.getOwner();
                                    info.memberCount = groupInfo.getMemberCount();
                                }
                                // Must be false here, so incoming co-host requests are ignored and
                                // updateMixConfig never mixes for an audience.
                                isOwner = false;
                                enterTRTC(roomId, info, TRTCCloudDef.TRTCRoleAudience, callback);
                                // The delegate gets the room info at once, before TRTC confirms
                                // entry through onEnterRoom.
                                if (delegate != null) {
                                    delegate.onRoomInfoChange(info);
                                }
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // Quits the group it just joined, so a failed info query does not
                                // leave the user in IM without a TRTC session.
                                V2TIMManager.getInstance().quitGroup(group, null);
                                callback(callback, code, desc);
                            }
                        });
            }
        });
    }

    /**
     * Like destroyRoom, but it only quits the IM group, and with no room it still reports success
     * (0).
     */
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        String group = groupId;
        leaveTRTC();
        if (group == null) {
            callback(callback, 0, "not in a room");
            return;
        }
        V2TIMManager.getInstance().quitGroup(group, imCallback(callback, "exit room"));
    }

    private void enterTRTC(int roomId, TRTCLiveRoomDef.TRTCLiveRoomInfo info, int role,
                           TRTCLiveRoomCallback.ActionCallback callback) {
        // Records the room before TRTC confirms it, so groupId is set while inRoom is still false.
        // onEnterRoom later sets inRoom and fires the saved callback.
        this.roomId = roomId;
        this.groupId = String.valueOf(roomId);
        this.roomInfo = info;
        this.enterCallback = callback;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        params.roomId = roomId;
        params.role = role;
        cloud().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * Clears all room state whether or not TRTC was entered. CDN players stop first, then any
     * pending co-host request is cancelled, and TRTC is stopped only if a cloud exists and a room
     * is recorded.
     */
    private void leaveTRTC() {
        for (TXLivePlayer player : cdnPlayers.values()) {
            player.stopPlay(true);
        }
        cdnPlayers.clear();
        resetRoomStatus();
        // This check needs groupId, which is set to null further down, so it must stay before that
        // line.
        if (trtcCloud != null && groupId != null) {
            if (publishing) {
                trtcCloud.stopPublishing();
            }
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.stopAllRemoteView();
            trtcCloud.exitRoom();
        }
        anchors.clear();
        subStreamUsers.clear();
        inRoom = false;
        isOwner = false;
        publishing = false;
        groupId = null;
        roomInfo = null;
        enterCallback = null;
    }

    public void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback) {
        if (groupId == null) {
            callback.onCallback(CODE_NOT_IN_ROOM, "not in a room", new ArrayList<>());
            return;
        }
        // Fetches one page of all members starting at offset 0. Every outcome, errors included,
        // gives the callback a non-null list.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            list.add(userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl()));
                        }
                        callback.onCallback(0, "", list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onCallback(code, desc, new ArrayList<>());
                    }
                });
    }

    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        cloud().startLocalPreview(isFront, view);
        // The callback gets 0 right after the call and does not wait for the preview to appear.
        callback(callback, 0, "");
    }

    public void stopCameraPreview() {
        cloud().stopLocalPreview();
    }

    public void switchCamera() {
        cloud().switchCamera();
    }

    public TXBeautyManager getBeautyManager() {
        return cloud().getBeautyManager();
    }

    public void muteLocalAudio(boolean mute) {
        cloud().muteLocalAudio(mute);
    }

    public void setVideoParams(TRTCCloudDef.TRTCVideoEncParam param) {
        // Kept so later mixes use the same orientation and bitrate. If the owner is publishing,
        // the mix is rebuilt at once.
        encParam = param;
        cloud().setVideoEncoderParam(param);
        updateMixConfig();
    }

    /** Starts sending the microphone (and the camera preview, if started); a co-host becomes an anchor first. */
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        // Needs an entry confirmed by a positive onEnterRoom, not just a started one.
        if (!inRoom) {
            callback(callback, CODE_NOT_IN_ROOM, "not in a room");
            return;
        }
        // A co-host entered as audience and must switch to anchor before it can send; the owner
        // already is an anchor.
        if (!isOwner) {
            cloud().switchRole(TRTCCloudDef.TRTCRoleAnchor);
        }
        cloud().startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        this.streamId = streamId;
        // An empty stream id still sends into the TRTC room but skips the CDN relay. streamId is
        // kept either way and becomes the output id of the mix.
        if (!TextUtils.isEmpty(streamId)) {
            cloud().startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
        // publishing must be true before updateMixConfig, which returns early otherwise.
        publishing = true;
        updateMixConfig();
        callback(callback, 0, "");
    }

    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            // stopPublishing runs only if startPublish began a relay, that is with a non-empty
            // streamId.
            if (publishing && !TextUtils.isEmpty(streamId)) {
                trtcCloud.stopPublishing();
            }
            if (!isOwner) {
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            }
        }
        publishing = false;
        callback(callback, 0, "");
    }

    /**
     * role is the caller's own role (TRTCRoleAnchor or TRTCRoleAudience). An audience of a room
     * configured with useCDNFirst plays cdnUrl; everyone else plays the user's TRTC stream.
     */
    public void startPlay(int role, String cdnUrl, String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        // CDN playback needs all four conditions: the caller is audience, a config exists,
        // useCDNFirst is set and the url is not empty. Otherwise the user's TRTC stream is shown.
        if (role == TRTCCloudDef.TRTCRoleAudience && config != null && config.useCDNFirst && !TextUtils.isEmpty(cdnUrl)) {
            // One player per user id: a second call for the same user reuses that player and
            // restarts it on the new view.
            TXLivePlayer player = cdnPlayers.get(userId);
            if (player == null) {
                player = new TXLivePlayer(context);
                cdnPlayers.put(userId, player);
            }
            player.setPlayerView(view);
            // The player's return value becomes the callback code, where 0 means playback started.
            int result = player.startPlay(cdnUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            callback(callback, result, result == 0 ? "" : "play failed");
            return;
        }
        // Unmutes first, because pausePlay may have muted this user's video earlier.
        cloud().muteRemoteVideoStream(userId, false);
        cloud().startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        callback(callback, 0, "");
    }

    public void stopPlay(int role, String cdnUrl, String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        // A user played over CDN is stopped through its player; any other user through its TRTC
        // view, if a cloud exists.
        TXLivePlayer player = cdnPlayers.remove(userId);
        if (player != null) {
            player.stopPlay(true);
        } else if (trtcCloud != null) {
            trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
        callback(callback, 0, "");
    }

    /** Stops or resumes receiving the user's camera video; its audio keeps playing. */
    public void pausePlay(String userId, boolean pause) {
        cloud().muteRemoteVideoStream(userId, pause);
    }

    /** Plays the user's screen share. */
    public void startPlayRomeView(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        cloud().startRemoteSubStreamView(userId, view);
        callback(callback, 0, "");
    }

    public void stopPlayRomeView(String userId) {
        cloud().stopRemoteSubStreamView(userId);
    }

    /** mode: TRTC_VIDEO_RENDER_MODE_FILL (0) or TRTC_VIDEO_RENDER_MODE_FIT (1). */
    public void setRomeViewFillModel(String userId, int mode) {
        cloud().setRemoteViewFillMode(userId, mode);
    }

    public void setRemoteSubStreamFillMode(String userId, int mode) {
        cloud().setRemoteSubStreamViewFillMode(userId, mode);
    }

    /** Adds the user's screen share to the owner's mixed CDN stream. */
    public void startSubConfig(String userId) {
        // The set ignores duplicates, and the order of first addition decides whose share fills
        // the canvas.
        subStreamUsers.add(userId);
        updateMixConfig();
    }

    /** Takes the user's streams (camera and screen share) out of the mixed CDN stream. */
    public void cancelSubConfig(String userId) {
        subStreamUsers.remove(userId);
        // Also drops the user from anchors, so its camera window leaves the mix even while it
        // stays in the TRTC room. It returns only on a new onRemoteUserEnterRoom.
        anchors.remove(userId);
        updateMixConfig();
    }

    /** Stops mixing: the CDN stream is the owner's own again. */
    public void cleanConfig() {
        // Stops mixing without checking ownership or publishing. anchors are kept, so the next
        // updateMixConfig, for example when another user enters, mixes those co-hosts again.
        subStreamUsers.clear();
        if (trtcCloud != null) {
            trtcCloud.setMixTranscodingConfig(null);
        }
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam param, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        cloud().startScreenCapture(param, shareParams);
        // Registers the caller's own share in the mix under its own user id.
        startSubConfig(userId);
    }

    public void pauseScreenCapture() {
        cloud().pauseScreenCapture();
    }

    public void resumeScreenCapture() {
        cloud().resumeScreenCapture();
    }

    public void stopScreenCapture() {
        cloud().stopScreenCapture();
        // Removes the caller's own share and rebuilds the mix. With no other share, the owner's
        // camera fills the canvas again.
        subStreamUsers.remove(userId);
        updateMixConfig();
    }

    /**
     * Mixed layout: the first screen share (or else the owner's camera) fills the canvas; the
     * owner's camera (while a screen share is shown) and the co-hosts sit in small windows at the
     * bottom right.
     */
    private void updateMixConfig() {
        // Only a publishing owner with a cloud sets a mix. Every other caller returns and the
        // current config stays as it is.
        if (trtcCloud == null || !isOwner || !publishing) {
            return;
        }
        // With nothing to combine, clearing the config leaves the owner's own stream on the CDN.
        if (anchors.isEmpty() && subStreamUsers.isEmpty()) {
            trtcCloud.setMixTranscodingConfig(null);
            return;
        }
        // A null encParam counts as portrait, so the canvas is 720 wide and 1280 high.
        boolean portrait = encParam == null || encParam.videoResolutionMode == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        int width = portrait ? 720 : 1280;
        int height = portrait ? 1280 : 720;
        TRTCCloudDef.TRTCTranscodingConfig mix = new TRTCCloudDef.TRTCTranscodingConfig();
        mix.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual;
        mix.videoWidth = width;
        mix.videoHeight = height;
        // The bitrate follows the encoder settings. The other values are fixed: 15 fps, GOP 2, and
        // mono audio at 48 kHz and 64 kbps.
        mix.videoBitrate = encParam == null ? 1200 : encParam.videoBitrate;
        mix.videoFramerate = 15;
        mix.videoGOP = 2;
        mix.audioSampleRate = 48000;
        mix.audioBitrate = 64;
        mix.audioChannels = 1;
        mix.streamId = streamId;
        mix.mixUsers = new ArrayList<>();
        List<TRTCCloudDef.TRTCMixUser> small = new ArrayList<>();
        // Only the first share in insertion order is placed on the canvas.
        String shared = subStreamUsers.isEmpty() ? null : subStreamUsers.iterator().next();
        TRTCCloudDef.TRTCMixUser owner = mixUser(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        if (shared != null) {
            mix.mixUsers.add(place(mixUser(shared, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB), 0, 0, width, height, 1));
            small.add(owner);
        } else {
            mix.mixUsers.add(place(owner, 0, 0, width, height, 1));
        }
        for (String anchor : anchors) {
            small.add(mixUser(anchor, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
        }
        // Each small window is a quarter of the canvas on each side, stacked upward from the
        // bottom-right corner. For a portrait 720x1280 canvas, w=180 and h=320, so window 0 sits
        // at (540,960), window 1 at (540,640) and window 2 at (540,320), with zOrder 2, 3 and 4
        // above the full canvas at 1.
        int w = width / 4;
        int h = height / 4;
        for (int i = 0; i < small.size(); i++) {
            mix.mixUsers.add(place(small.get(i), width - w, height - h * (i + 1), w, h, i + 2));
        }
        trtcCloud.setMixTranscodingConfig(mix);
    }

    private TRTCCloudDef.TRTCMixUser mixUser(String userId, int streamType) {
        TRTCCloudDef.TRTCMixUser user = new TRTCCloudDef.TRTCMixUser();
        user.userId = userId;
        // Every mix user is taken from the current room, written as its decimal string.
        user.roomId = String.valueOf(roomId);
        user.streamType = streamType;
        return user;
    }

    /**
     * Changes and returns the same object, so it can be nested inside the add calls.
     */
    private TRTCCloudDef.TRTCMixUser place(TRTCCloudDef.TRTCMixUser user, int x, int y, int width, int height, int zOrder) {
        user.x = x;
        user.y = y;
        user.width = width;
        user.height = height;
        user.zOrder = zOrder;
        return user;
    }

    /** Audience: asks the owner to become a co-host; the callback gets 0 (accepted), CODE_REFUSED or CODE_TIMEOUT. */
    public void requestJoinAnchor(String reason, TRTCLiveRoomCallback.ActionCallback callback) {
        // Needs a known owner to address. Room info loaded without group details has none.
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.ownerId)) {
            callback(callback, CODE_NOT_IN_ROOM, "not in a room");
            return;
        }
        // Cancels an earlier pending request first, so only the newest callback can be answered.
        // The earlier callback is dropped without being called.
        resetRoomStatus();
        joinAnchorCallback = callback;
        Signal signal = new Signal();
        signal.action = ACTION_REQUEST;
        signal.reason = reason;
        // A send failure ends the request at once with the IM error. A successful send waits for
        // the owner's answer or the timer.
        sendSignal(roomInfo.ownerId, signal, (code, msg) -> {
            if (code != 0) {
                finishJoinAnchor(code, msg);
            }
        });
        // After 60000 ms without an answer, the timer reports CODE_TIMEOUT through
        // finishJoinAnchor.
        handler.postDelayed(joinAnchorTimeout, JOIN_ANCHOR_TIMEOUT * 1000L);
    }

    /** Owner: answers a co-host request. */
    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        // The reply goes straight to the user with no local state check. On their side it
        // completes their pending callback.
        Signal signal = new Signal();
        signal.action = ACTION_RESPONSE;
        signal.agree = agree;
        signal.reason = reason;
        sendSignal(userId, signal, null);
    }

    /** Owner: ends a co-host's link; the co-host gets onKickoutJoinAnchor. */
    public void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        Signal signal = new Signal();
        signal.action = ACTION_KICKOUT;
        sendSignal(userId, signal, (code, msg) -> callback(callback, code, msg));
    }

    /** Forgets a co-host request still waiting for its answer. */
    public void resetRoomStatus() {
        // Cancelling the timer and dropping the callback together means a late answer or a late
        // timer fires nothing.
        handler.removeCallbacks(joinAnchorTimeout);
        joinAnchorCallback = null;
    }

    private void finishJoinAnchor(int code, String msg) {
        // Takes the callback before resetRoomStatus clears it, so it runs once. A second finish
        // finds null and does nothing.
        TRTCLiveRoomCallback.ActionCallback callback = joinAnchorCallback;
        resetRoomStatus();
        callback(callback, code, msg);
    }

    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (groupId == null) {
            callback(callback, CODE_NOT_IN_ROOM, "not in a room");
            return;
        }
        // Sends to the current group at normal priority. IM errors come back with their own code
        // and description.
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, sendCallback(
                (code, msg) -> callback(callback, code, msg)));
    }

    /** Sends a text to one user of the room; it arrives as onRecvRoomC2CMsg. type travels with it. */
    public void sendRoomC2CMsg(String userId, String message, String type, TXCallback callback) {
        Signal signal = new Signal();
        signal.action = ACTION_C2C;
        signal.message = message;
        signal.type = type;
        sendSignal(userId, signal, callback);
    }

    private void sendSignal(String toUserId, Signal signal, TXCallback callback) {
        // The Signal is sent as UTF-8 JSON, and msgListener parses it back with the same Gson and
        // charset.
        byte[] data = gson.toJson(signal).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendC2CCustomMessage(data, toUserId, sendCallback(callback));
    }

    private V2TIMValueCallback<V2TIMMessage> sendCallback(TXCallback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) {
                    callback.onCallback(0, "");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        };
    }

    private V2TIMCallback imCallback(TRTCLiveRoomCallback.ActionCallback callback, String action) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback(callback, 0, action + " success");
            }

            @Override
            public void onError(int code, String desc) {
                callback(callback, code, desc);
            }
        };
    }

    /**
     * A null callback is accepted everywhere in this class and is simply skipped.
     */
    private static void callback(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onCallback(code, msg);
        }
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(String userId, String name, String avatar) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = userId;
        info.userName = name;
        info.userAvatar = avatar;
        return info;
    }

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // A positive result means success and gives code 0. Any other value is passed on as
            // the code. For example, result 250 gives inRoom true and code 0, and result -3 gives
            // inRoom false and code -3.
            inRoom = result > 0;
            TRTCLiveRoomCallback.ActionCallback callback = enterCallback;
            enterCallback = null;
            callback(callback, result > 0 ? 0 : (int) result, result > 0 ? "enter room success" : "enter room failed");
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (delegate != null) {
                delegate.onError(errCode, errMsg);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            if (delegate != null) {
                delegate.onWarning(warningCode, warningMsg);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Every remote user TRTC reports goes into anchors, so an owner who is publishing
            // mixes that user as a small window.
            anchors.add(userId);
            updateMixConfig();
            if (delegate != null) {
                delegate.onAnchorEnter(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Removed from both sets, so neither the user's camera nor its share stays in the mix.
            anchors.remove(userId);
            subStreamUsers.remove(userId);
            updateMixConfig();
            if (delegate != null) {
                delegate.onAnchorExit(userId);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            // Only screen-share (sub stream) availability is reported to the delegate here.
            if (delegate == null) {
                return;
            }
            if (available) {
                delegate.onTRTCStreamAvailable(userId);
            } else {
                delegate.onTRTCStreamUnavailable(userId);
            }
        }
    };

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // Messages of other groups are ignored. With no room, groupId is null and the equals
            // check fails.
            if (delegate != null && groupID.equals(groupId)) {
                delegate.onRecvRoomTextMsg(text, userInfo(sender.getUserID(), sender.getNickName(), sender.getFaceUrl()));
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            Signal signal;
            try {
                // Payloads that are not valid JSON make Gson throw, and those messages are dropped
                // without notice.
                signal = gson.fromJson(new String(customData, StandardCharsets.UTF_8), Signal.class);
            } catch (RuntimeException e) {
                return;
            }
            // Signals that arrive while not in a room, or that have no action, are ignored.
            if (signal == null || signal.action == null || groupId == null) {
                return;
            }
            TRTCLiveRoomDef.TRTCLiveUserInfo user = userInfo(sender.getUserID(), sender.getNickName(), sender.getFaceUrl());
            switch (signal.action) {
                case ACTION_REQUEST:
                    // Only the owner's side passes requests to the delegate.
                    if (isOwner && delegate != null) {
                        delegate.onRequestJoinAnchor(user, signal.reason, JOIN_ANCHOR_TIMEOUT);
                    }
                    break;
                case ACTION_RESPONSE:
                    // A response with no pending request, for example after the timeout, is
                    // ignored.
                    if (joinAnchorCallback != null) {
                        // agree true maps to 0 and false to CODE_REFUSED, and the owner's reason
                        // becomes the message.
                        finishJoinAnchor(signal.agree ? 0 : CODE_REFUSED, signal.reason);
                    }
                    break;
                case ACTION_KICKOUT:
                    if (delegate != null) {
                        delegate.onKickoutJoinAnchor();
                    }
                    break;
                case ACTION_C2C:
                    if (delegate != null) {
                        delegate.onRecvRoomC2CMsg(signal.message, user);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (delegate != null && groupID.equals(groupId)) {
                // The delegate gets one onAudienceEnter call per member in the batch.
                for (V2TIMGroupMemberInfo member : memberList) {
                    delegate.onAudienceEnter(userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl()));
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (delegate != null && groupID.equals(groupId)) {
                delegate.onAudienceExit(userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl()));
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // When the current room's group is dismissed, this client leaves TRTC and clears the
            // room state before the delegate is told.
            if (groupID.equals(groupId)) {
                leaveTRTC();
                if (delegate != null) {
                    delegate.onRoomDestroy(groupID);
                }
            }
        }
    };
}
