/*
 * Keeps one process-wide live-room object whose fields hold all session state: the IM manager and
 * login, the current room and role, one lazily made pusher with its shared config, the room player
 * and the per-user co-host players. Calls go login first, then createRoom or testCreateRoom for
 * the owner or enterRoom for a viewer. A viewer then calls requestJoinAnchor and waits until
 * messageListener stores the push url from the owner's acceptance; only then does joinAnchor work.
 * Locally found errors are posted through the handler, so they arrive after the calling method
 * returns. exitRoom, logout, and the group-destroyed or forced-offline events all reset media and
 * room state through stopAll.
 */
package com.dalrivio.bbbang.ui.courselive.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrivio.bbbang.ui.courselive.widget.bean.AnchorInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AudienceInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.bean.LoginInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.MLVBCommonDef;
import com.dalrivio.bbbang.ui.courselive.widget.bean.QuiteLianmaiBean;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MLVBLiveRoom on TXLivePusher / TXLivePlayer and a Tencent IM group per room (IMMessageMgr).
 * The owner creates the room with its push url; a co-host asks the owner by C2C message
 * ("linkmic"), gets a push url derived from the owner's (stream name + "_" + its user id) with the
 * answer, pushes there and tells the owner the url to play ("拉流地址"). Leaving is announced to the
 * group as "notifyPusherChange". There is no room-list or PK service: those calls report an error.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom {
    /**
     * Local error codes, all negative, passed to a callback's onError when the failure is found
     * here rather than by IM or the SDK; responseJoinAnchor and responseRoomPK also return them.
     */
    public static final int ERR_NOT_LOGIN = -1;
    public static final int ERR_NO_PUSH_URL = -2;
    public static final int ERR_UNSUPPORTED = -3;
    public static final int ERR_PUSH = -4;
    /**
     * How long a co-host request waits for the owner's answer before joinAnchorTimeout reports
     * onTimeOut: 60000 ms is one minute.
     */
    private static final long JOIN_ANCHOR_TIMEOUT_MS = 60000;
    /**
     * Reasons carried in "response" link-mic messages. messageListener compares a received reason
     * with these exact strings: REASON_KICKOUT stops pushing, REASON_ACCEPT counts as acceptance,
     * and any other text is a rejection, so both ends must use the same strings.
     */
    private static final String REASON_ACCEPT = "同意连麦请求";
    private static final String REASON_REFUSE = "拒绝连麦请求";
    private static final String REASON_KICKOUT = "挂断了连麦";

    /**
     * The single instance, made by sharedInstance and dropped by destroySharedInstance, both
     * synchronized on the class.
     */
    private static MLVBLiveRoomImpl instance;

    private final Context context;
    private final Gson gson = new Gson();
    /**
     * All posted callbacks and the join-request timeout run on this handler; it starts on the main
     * looper and setListenerHandler can replace it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Made on the first login and set to null by logout; null is what notLoggedIn,
     * responseJoinAnchor, quitJoinAnchor and exitRoom read as not signed in.
     */
    private IMMessageMgr imMgr;
    /**
     * This user's login; its userID, userName and userAvatar fill every link-mic and quit message.
     */
    private LoginInfo loginInfo;
    /**
     * Group id of the current room, set only after createGroup or joinGroup succeeds and cleared
     * by stopAll; it is sent as roomID in link-mic messages.
     */
    private String roomId;
    /**
     * Lets exitRoom choose between deleting the group as owner and simply quitting it.
     */
    private boolean isOwner;
    /**
     * The owner's push url, set only by testCreateRoom and not cleared by stopAll; coHostUrl
     * derives every co-host push url from it, so without it an accepted co-host gets a null url.
     */
    private String pushUrl;
    /**
     * User id of the owner that co-host messages go to; joinAnchor sends the play url to this
     * user.
     */
    private String anchorId;
    /**
     * Only stored and returned by the getter; nothing in this class acts on it.
     */
    private boolean isOpenLianmai;
    /**
     * Created lazily by pusher() and never set back to null, so one pusher serves preview, co-host
     * push, effects and BGM for the object's whole life. Code that only stops it checks the field
     * directly so that no pusher is created just to be stopped.
     */
    private TXLivePusher pusher;
    /**
     * Shared settings (camera side, mute image, watermark, audio-only) are kept here and applied
     * with setConfig after each change, and to a new pusher when pusher() creates it.
     */
    private final TXLivePushConfig pushConfig = new TXLivePushConfig();
    /**
     * Player for the room's own stream, started by enterRoom when a view and url are given.
     */
    private TXLivePlayer roomPlayer;
    /**
     * Co-host players keyed by user id; there is at most one per user, since startRemoteView stops
     * and replaces an existing one.
     */
    private final Map<String, TXLivePlayer> remotePlayers = new HashMap<>();
    /**
     * Custom room info held only in memory on this device; nothing here sends it over IM.
     */
    private final Map<String, Object> customInfo = new HashMap<>();
    /**
     * Push url handed over in the owner's acceptance. joinAnchor refuses to start without it, and
     * a kick-out, quitJoinAnchor or stopAll clears it.
     */
    private String coHostPushUrl;
    /**
     * The one pending co-host request. Whichever comes first clears it: the answer, a send error,
     * the timeout or stopAll. A new request replaces it without notifying the old one.
     */
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback joinAnchorCallback;
    /**
     * Reads and clears the pending callback before calling it, so a timeout and a late answer
     * cannot both reach the same request.
     */
    private final Runnable joinAnchorTimeout = () -> {
        IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = joinAnchorCallback;
        joinAnchorCallback = null;
        if (callback != null) {
            callback.onTimeOut();
        }
    };

    /**
     * Keeps the application context so the singleton does not hold on to an Activity; later calls
     * ignore their context argument and return the first instance.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoomImpl(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Logs out first, which stops all media and tears down IM, then drops the instance so the next
     * sharedInstance builds a fresh one.
     */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.logout();
            instance = null;
        }
    }

    private MLVBLiveRoomImpl(Context context) {
        this.context = context;
    }

    /**
     * Creates the pusher on first use and applies the current pushConfig to it, so settings made
     * before it existed take effect.
     */
    private TXLivePusher pusher() {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
            pusher.setConfig(pushConfig);
        }
        return pusher;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        // The listener interface has no room events of its own: results go to the callbacks.
    }

    /**
     * A null handler is ignored, so posted callbacks always have a handler to run on.
     */
    @Override
    public void setListenerHandler(Handler handler) {
        if (handler != null) {
            this.handler = handler;
        }
    }

    /**
     * The IM manager and its message listener are set up only on the first login; later logins
     * reuse them and only run initialize again. On success the name and avatar go to the IM
     * profile before the caller is told.
     */
    @Override
    public void login(final LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        this.loginInfo = loginInfo;
        if (imMgr == null) {
            imMgr = new IMMessageMgr(context);
            imMgr.setIMMessageListener(messageListener);
        }
        imMgr.initialize(loginInfo.userID, loginInfo.userSig, (int) loginInfo.sdkAppID, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                imMgr.setSelfProfile(loginInfo.userName, loginInfo.userAvatar);
                callback.onSuccess();
            }
        });
    }

    /**
     * Stops media and room state through stopAll, then uninitializes and logs out of IM. With
     * imMgr and loginInfo null afterwards, every room call that checks notLoggedIn fails with
     * ERR_NOT_LOGIN.
     */
    @Override
    public void logout() {
        stopAll();
        if (imMgr != null) {
            imMgr.unInitialize();
            imMgr.logout(null);
            imMgr = null;
        }
        loginInfo = null;
    }

    /**
     * Cancels the pending join request without calling it back and stops the pusher and camera
     * preview but keeps the pusher object. It then stops and drops every player and forgets the
     * room, role and co-host url. loginInfo, pushUrl and anchorId are kept, so the next room can
     * reuse them.
     */
    private void stopAll() {
        handler.removeCallbacks(joinAnchorTimeout);
        joinAnchorCallback = null;
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        if (roomPlayer != null) {
            roomPlayer.stopPlay(true);
            roomPlayer = null;
        }
        for (TXLivePlayer player : remotePlayers.values()) {
            player.stopPlay(true);
        }
        remotePlayers.clear();
        roomId = null;
        isOwner = false;
        coHostPushUrl = null;
    }

    /**
     * Returns true after posting ERR_NOT_LOGIN to error when there is no IM manager or no login;
     * every caller returns at once on true.
     */
    private boolean notLoggedIn(IMLVBCallbackError error) {
        if (imMgr == null || loginInfo == null) {
            handler.post(() -> error.onError(ERR_NOT_LOGIN, "not logged in"));
            return true;
        }
        return false;
    }

    /** The onError of any of the callbacks. */
    private interface IMLVBCallbackError {
        /**
         * Lets each method pass its own callback's onError as callback::onError, whatever that
         * callback's type.
         */
        void onError(int code, String info);
    }

    /**
     * Only a successful createGroup records the room, the owner role and the owner's own id as
     * anchorId; on error none of these fields change.
     */
    @Override
    public void createRoom(final String roomId, final String roomParam, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        imMgr.createGroup(roomId, roomParam, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                MLVBLiveRoomImpl.this.roomId = roomId;
                isOwner = true;
                anchorId = loginInfo.userID;
                callback.onSuccess(roomId);
            }
        });
    }

    /** Creates the room roomId for the owner who pushes to pushUrl. */
    @Override
    public void testCreateRoom(final String roomId, final String pushUrl, final String title, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // Stored before the group exists, and kept even if creation fails, so responseJoinAnchor
        // can derive co-host urls from it; title becomes createRoom's roomParam.
        this.pushUrl = pushUrl;
        createRoom(roomId, title, callback);
    }

    /**
     * The image is kept in pushConfig so a pusher made later also gets it; an existing pusher is
     * updated at once, and none is created here.
     */
    @Override
    public void setCameraMuteImage(Bitmap bitmap) {
        pushConfig.setPauseImg(bitmap);
        if (pusher != null) {
            pusher.setConfig(pushConfig);
        }
    }

    @Override
    public void setCameraMuteImage(int resId) {
        // Decodes the resource into a bitmap and uses the Bitmap overload.
        setCameraMuteImage(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /**
     * Only the user id is kept; userName is not read.
     */
    @Override
    public void setAuchorId(String userId, String userName) {
        anchorId = userId;
    }

    /**
     * Enters with no view or url, so no room stream is played.
     */
    @Override
    public void enterRoom(String roomId, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        enterRoom(roomId, null, null, callback);
    }

    /** Joins the room's group, tells the owner ("加入群组") and plays playUrl in view when both are given. */
    @Override
    public void enterRoom(final String roomId, final TXCloudVideoView view, final String playUrl, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        imMgr.joinGroup(roomId, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                // State changes only after joinGroup succeeds; a missing view or an empty url
                // skips playback but still counts as success.
                MLVBLiveRoomImpl.this.roomId = roomId;
                isOwner = false;
                if (view != null && !TextUtils.isEmpty(playUrl)) {
                    roomPlayer = new TXLivePlayer(context);
                    roomPlayer.setPlayerView(view);
                    roomPlayer.startPlay(playUrl, playType(playUrl));
                }
                // The announcement is sent with ignore(), and success is reported without waiting
                // for its result.
                imMgr.sendGroupTextMessage("加入群组", ignore());
                callback.onSuccess();
            }
        });
    }

    /**
     * Picks the player protocol from the url. A url that starts with rtmp and contains txSecret
     * gets accelerated RTMP, any other rtmp url gets plain RTMP, and every other url, such as an
     * http one, is played as FLV. The match is case-sensitive.
     */
    private static int playType(String url) {
        if (url.startsWith("rtmp")) {
            return url.contains("txSecret") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC : TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // The camera side goes into pushConfig first so later setConfig calls keep it; then
        // preview starts on view, creating the pusher if needed.
        pushConfig.setFrontCamera(frontCamera);
        pusher().setConfig(pushConfig);
        pusher().startCameraPreview(view);
    }

    @Override
    public void stopLocalPreview() {
        // Does nothing when no pusher has ever been made.
        if (pusher != null) {
            pusher.stopCameraPreview(true);
        }
    }

    /**
     * This and the effect setters below go through pusher(), so any of them creates the pusher if
     * it does not exist yet.
     */
    @Override
    public TXBeautyManager getBeautyManager() {
        return pusher().getBeautyManager();
    }

    @Override
    public boolean setBeautyStyle(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return pusher().setBeautyFilter(beautyStyle, beautyLevel, whiteningLevel, ruddyLevel);
    }

    @Override
    public void setWatermark(final Bitmap watermark, float x, float y, float scale) {
        // Stored in pushConfig, so later setConfig calls, such as the one in joinAnchor, keep the
        // watermark.
        pushConfig.setWatermark(watermark, x, y, scale);
        pusher().setConfig(pushConfig);
    }

    @Override
    public boolean setZoom(int distance) {
        return pusher().setZoom(distance);
    }

    @Override
    public void setFilter(final Bitmap image) {
        pusher().setFilter(image);
    }

    @Override
    public void setFilterConcentration(float concentration) {
        pusher().setSpecialRatio(concentration);
    }

    @Override
    public boolean setGreenScreenFile(final String path) {
        return pusher().setGreenScreenFile(path);
    }

    @Override
    public void setExposureCompensation(float value) {
        pusher().setExposureCompensation(value);
    }

    @Override
    public void switchCamera() {
        pusher().switchCamera();
    }

    @Override
    public boolean enableTorch(boolean bEnable) {
        return pusher().turnOnFlashLight(bEnable);
    }

    @Override
    public void setMute(boolean bMute) {
        pusher().setMute(bMute);
    }

    @Override
    public void requestRoomPK(final String userId, final IMLVBLiveRoomListener.RequestRoomPKCallback callback) {
        // No PK support: the error is posted and nothing is sent.
        handler.post(() -> callback.onError(ERR_UNSUPPORTED, "room PK is not supported"));
    }

    @Override
    public void quitRoomPK(final IMLVBLiveRoomListener.QuitRoomPKCallback callback) {
        handler.post(() -> callback.onError(ERR_UNSUPPORTED, "room PK is not supported"));
    }

    @Override
    public int responseRoomPK(final String userId, boolean agree, String reason) {
        // Returns ERR_UNSUPPORTED at once instead of 0.
        return ERR_UNSUPPORTED;
    }

    @Override
    public void getRoomList(int idx, int cnt, IMLVBLiveRoomListener.GetRoomListCallback callback) {
        // No room-list source: the error is posted for any idx and cnt.
        handler.post(() -> callback.onError(ERR_UNSUPPORTED, "no room list service"));
    }

    @Override
    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        imMgr.getGroupMembers(new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object... args) {
                // Each member becomes an AudienceInfo with its user id and its IM name card as the
                // name; other fields keep their defaults. args[0] is taken to be the member list.
                ArrayList<AudienceInfo> list = new ArrayList<>();
                for (TIMGroupMemberInfo member : (List<TIMGroupMemberInfo>) args[0]) {
                    AudienceInfo info = new AudienceInfo();
                    info.userID = member.getUser();
                    info.userName = member.getNameCard();
                    list.add(info);
                }
                callback.onSuccess(list);
            }
        });
    }

    @Override
    public void getCustomInfo(IMLVBLiveRoomListener.GetCustomInfoCallback callback) {
        // Hands out a copy, so changes the caller makes to it do not touch the stored map.
        handler.post(() -> callback.onGetCustomInfo(new HashMap<>(customInfo)));
    }

    @Override
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        // op is not read: every call stores value under key, replacing any earlier value, and then
        // success is posted.
        customInfo.put(key, value);
        handler.post(callback::onSuccess);
    }

    /** Asks the owner userId (or the one set with setAuchorId) to let this user co-host. */
    @Override
    public void requestJoinAnchor(String userId, String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        // An empty userId falls back to the anchorId set earlier. The chosen owner is stored as
        // anchorId, so joinAnchor later sends its play url to the same user.
        String owner = TextUtils.isEmpty(userId) ? anchorId : userId;
        anchorId = owner;
        // Cancels an earlier timeout and replaces any earlier pending callback, which then hears
        // nothing.
        handler.removeCallbacks(joinAnchorTimeout);
        joinAnchorCallback = callback;
        // Sent as a "request" with no url. A successful send is ignored because the answer arrives
        // through messageListener.
        sendLinkMic(owner, "request", reason, null, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                handler.removeCallbacks(joinAnchorTimeout);
                joinAnchorCallback = null;
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
            }
        });
        // Starts the one-minute wait; the answer, a send error or stopAll removes it.
        handler.postDelayed(joinAnchorTimeout, JOIN_ANCHOR_TIMEOUT_MS);
    }

    /** Co-host: pushes to the url the owner gave ("audio" pushes sound only) and tells the owner where to play it. */
    @Override
    public void joinAnchor(String type, IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        // The url exists only after the owner accepted in messageListener, so joining before that
        // fails with ERR_NO_PUSH_URL.
        if (TextUtils.isEmpty(coHostPushUrl)) {
            handler.post(() -> callback.onError(ERR_NO_PUSH_URL, "no push url"));
            return;
        }
        // Any type other than "audio" turns audio-only off again, so an earlier audio join does
        // not carry over.
        pushConfig.enablePureAudioPush("audio".equals(type));
        pusher().setConfig(pushConfig);
        // Replaces any earlier push listener. Success is reported only once pushing has begun and
        // the owner has been sent the url.
        pusher().setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                    // Removed before sending, so later push events cannot send a second message or
                    // call back twice.
                    pusher.setPushListener(null);
                    // Sent as type "request" with the url, to the owner stored as anchorId; if
                    // this send fails, pushing is stopped before the error is reported.
                    sendLinkMic(anchorId, "request", "拉流地址", coHostPushUrl, new IMMessageMgr.Callback() {
                        @Override
                        public void onError(int code, String errInfo) {
                            pusher.stopPusher();
                            callback.onError(code, errInfo);
                        }

                        @Override
                        public void onSuccess(Object... args) {
                            callback.onSuccess();
                        }
                    });
                } else if (event < 0) {
                    // Any negative event is a push error: the listener is removed, pushing stops,
                    // and the event code becomes the error code with the SDK's description.
                    pusher.setPushListener(null);
                    pusher.stopPusher();
                    callback.onError(event, param == null ? "push failed" : param.getString(TXLiveConstants.EVT_DESCRIPTION));
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A non-zero return means the push did not start; the error is posted with ERR_PUSH and
        // that return value in its text.
        int result = pusher().startPusher(coHostPushUrl);
        if (result != 0) {
            handler.post(() -> callback.onError(ERR_PUSH, "startPusher " + result));
        }
    }

    @Override
    public void kickoutJoinAnchor(String userId) {
        // Tells the co-host to stop with a REASON_KICKOUT response, then stops and drops its
        // player here; a user with no player only gets the message.
        sendLinkMic(userId, "response", REASON_KICKOUT, null, ignore());
        TXLivePlayer player = remotePlayers.remove(userId);
        if (player != null) {
            player.stopPlay(true);
        }
    }

    /** Owner: answers a co-host request; an accepted co-host gets its push url. */
    @Override
    public int responseJoinAnchor(String userId, boolean agree, String reason) {
        // Only imMgr is checked. A return of 0 means the answer was handed to IM, not that it
        // arrived.
        if (imMgr == null) {
            return ERR_NOT_LOGIN;
        }
        // A refusal carries no url; an acceptance carries coHostUrl(userId), which is null when
        // this owner has no pushUrl.
        sendLinkMic(userId, "response", agree ? REASON_ACCEPT : REASON_REFUSE, agree ? coHostUrl(userId) : null, ignore());
        return 0;
    }

    /** The owner's push url with "_" + userId added to the stream name. */
    private String coHostUrl(String userId) {
        if (TextUtils.isEmpty(pushUrl)) {
            return null;
        }
        // The suffix goes before the query string so the query stays as it was. A url ending in
        // /live/s1?k=v with user u7 becomes /live/s1_u7?k=v, and a url without '?' just gets _u7
        // added at the end.
        int query = pushUrl.indexOf('?');
        String base = query < 0 ? pushUrl : pushUrl.substring(0, query);
        return base + "_" + userId + (query < 0 ? "" : pushUrl.substring(query));
    }

    @Override
    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        // Pushing, preview and the co-host url are dropped first, so the local side has quit even
        // if the announcement fails.
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        coHostPushUrl = null;
        // Without IM or a room there is nobody to tell, so success is posted.
        if (imMgr == null || roomId == null) {
            handler.post(callback::onSuccess);
            return;
        }
        // The group learns of the quit from a "notifyPusherChange" message with cmd "quit" and
        // this user's id, name and avatar; the callback follows that send's result.
        QuiteLianmaiBean quit = new QuiteLianmaiBean();
        quit.type = "notifyPusherChange";
        quit.cmd = "quit";
        quit.userId = loginInfo.userID;
        quit.userName = loginInfo.userName;
        quit.headurl = loginInfo.userAvatar;
        imMgr.sendGroupCustomMessage(gson.toJson(quit), new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        // Wraps cmd and message as a JSON object with "cmd" and "data" and sends it to the whole
        // group; message is added as a string, not parsed.
        JsonObject json = new JsonObject();
        json.addProperty("cmd", cmd);
        json.addProperty("data", message);
        imMgr.sendGroupCustomMessage(json.toString(), new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        if (notLoggedIn(callback::onError)) {
            return;
        }
        imMgr.sendGroupTextMessage(message, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Read before stopAll, which resets isOwner to false.
        boolean owner = isOwner;
        stopAll();
        // Without IM there is no group to leave, so success is posted after the local stop.
        if (imMgr == null) {
            handler.post(callback::onSuccess);
            return;
        }
        IMMessageMgr.Callback done = new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                callback.onSuccess();
            }
        };
        // The owner deletes the group; any other member only quits it.
        if (owner) {
            imMgr.deleteGroup(done);
        } else {
            imMgr.quitGroup(done);
        }
    }

    /** Plays the co-host's (low-latency) url in videoView; type "audio" plays its sound only. */
    @Override
    public void startRemoteView(final String type, AnchorInfo anchorInfo, TXCloudVideoView videoView,
                                IMLVBLiveRoomListener.PlayCallback playCallback) {
        // An earlier player for the same user is stopped first, so two streams of one user never
        // play at once.
        TXLivePlayer player = remotePlayers.remove(anchorInfo.userID);
        if (player != null) {
            player.stopPlay(true);
        }
        player = new TXLivePlayer(context);
        // For "audio" no view is bound, so only sound plays.
        if (!"audio".equals(type)) {
            player.setPlayerView(videoView);
        }
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // onBegin and onError are extra calls: every event, those two included, also
                // reaches onEvent.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    playCallback.onBegin();
                } else if (event < 0) {
                    playCallback.onError(event, param == null ? "play failed" : param.getString(TXLiveConstants.EVT_DESCRIPTION));
                }
                playCallback.onEvent(event, param);
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // Stored before starting, so stopRemoteView and the mute methods can still reach it if
        // startPlay fails.
        remotePlayers.put(anchorInfo.userID, player);
        // Plays the co-host's accelerateURL with the protocol that playType picks from it.
        int result = player.startPlay(anchorInfo.accelerateURL, playType(anchorInfo.accelerateURL));
        if (result != 0) {
            handler.post(() -> playCallback.onError(result, "startPlay " + result));
        }
    }

    @Override
    public void stopRemoteView(AnchorInfo anchorInfo) {
        // Does nothing for a user without a player.
        TXLivePlayer player = remotePlayers.remove(anchorInfo.userID);
        if (player != null) {
            player.stopPlay(true);
        }
    }

    @Override
    public void setSelfProfile(String userName, String userAvatar) {
        // Updates the local login too, so later link-mic and quit messages carry the new name and
        // avatar.
        if (loginInfo != null) {
            loginInfo.userName = userName;
            loginInfo.userAvatar = userAvatar;
        }
        if (imMgr != null) {
            imMgr.setSelfProfile(userName, userAvatar);
        }
    }

    @Override
    public void muteRemoteAudio(String userID, boolean bMute) {
        // Only co-host players are looked up; the room stream is not touched.
        TXLivePlayer player = remotePlayers.get(userID);
        if (player != null) {
            player.setMute(bMute);
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean bMute) {
        // Covers every co-host player and also the room stream.
        for (TXLivePlayer player : remotePlayers.values()) {
            player.setMute(bMute);
        }
        if (roomPlayer != null) {
            roomPlayer.setMute(bMute);
        }
    }

    @Override
    public void muteLocalAudio(boolean bMute) {
        // Mutes through the same pusher call as setMute.
        pusher().setMute(bMute);
    }

    @Override
    public void startScreenCapture() {
        pusher().startScreenCapture();
    }

    @Override
    public void stopScreenCapture() {
        pusher().stopScreenCapture();
    }

    @Override
    public boolean playBGM(String path) {
        return pusher().playBGM(path);
    }

    @Override
    public void stopBGM() {
        pusher().stopBGM();
    }

    @Override
    public void pauseBGM() {
        pusher().pauseBGM();
    }

    @Override
    public void resumeBGM() {
        pusher().resumeBGM();
    }

    @Override
    public int getBGMDuration(String path) {
        return pusher().getMusicDuration(path);
    }

    @Override
    public boolean setBGMPosition(int position) {
        return pusher().setBGMPosition(position);
    }

    /** volume 0-100. */
    @Override
    public void setBGMVolume(int volume) {
        // Scaled to the pusher's 0 to 1 range: 50 becomes 0.5f. Values are not clamped, so 150
        // gives 1.5f.
        pusher().setBGMVolume(volume / 100f);
    }

    /** volume 0-100. */
    @Override
    public void setMicVolumeOnMixing(int volume) {
        // Uses the same scaling as setBGMVolume: 80 becomes 0.8f.
        pusher().setMicVolume(volume / 100f);
    }

    @Override
    public void setBGMPitch(float pitch) {
        pusher().setBGMPitch(pitch);
    }

    @Override
    public void setReverbType(int type) {
        pusher().setReverb(type);
    }

    @Override
    public void setVoiceChangerType(int type) {
        pusher().setVoiceChangerType(type);
    }

    @Override
    public void setBGMNofify(TXLivePusher.OnBGMNotify listener) {
        pusher().setBGMNofify(listener);
    }

    @Override
    public void setIsOpenLianmai(boolean isOpenLianmai) {
        this.isOpenLianmai = isOpenLianmai;
    }

    @Override
    public boolean getIsOpenLianmai() {
        return isOpenLianmai;
    }

    @Override
    public void setEyeScaleLevel(int beautyLevel) {
        // This and the face-shape setters below pass their level to the pusher unchanged.
        pusher().setEyeScaleLevel(beautyLevel);
    }

    @Override
    public void setFaceSlimLevel(int faceSlimLevel) {
        pusher().setFaceSlimLevel(faceSlimLevel);
    }

    @Override
    public void setFaceVLevel(int faceVLevel) {
        pusher().setFaceVLevel(faceVLevel);
    }

    @Override
    public void setChinLevel(int chinSlimLevel) {
        pusher().setChinLevel(chinSlimLevel);
    }

    @Override
    public void setFaceShortLevel(int faceShortlevel) {
        pusher().setFaceShortLevel(faceShortlevel);
    }

    @Override
    public void setNoseSlimLevel(int noseSlimLevel) {
        pusher().setNoseSlimLevel(noseSlimLevel);
    }

    @Override
    public void setMotionTmpl(String tmplName) {
        pusher().setMotionTmpl(tmplName);
    }

    /** Sends {"cmd":"linkmic","data":{type, reason, this user, url}} to userId. */
    private void sendLinkMic(String userId, String type, String reason, String url, IMMessageMgr.Callback callback) {
        KillLianmai data = new KillLianmai();
        data.type = type;
        data.reason = reason;
        // Reads loginInfo and imMgr without checks, so callers must be logged in.
        data.userID = loginInfo.userID;
        data.userName = loginInfo.userName;
        data.userAvatar = loginInfo.userAvatar;
        // roomId is null when this user is not in a room.
        data.roomID = roomId;
        // The url goes into both playurl and accelerateURL; messageListener reads accelerateURL,
        // and startRemoteView plays AnchorInfo's accelerateURL.
        data.playurl = url;
        data.accelerateURL = url;
        data.timestamp = System.currentTimeMillis();
        JsonObject json = new JsonObject();
        json.addProperty("cmd", "linkmic");
        json.add("data", gson.toJsonTree(data));
        imMgr.sendC2CCustomMessage(userId, json.toString(), callback);
    }

    /**
     * A callback that drops both results, for messages whose delivery is not waited for.
     */
    private static IMMessageMgr.Callback ignore() {
        return new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
            }

            @Override
            public void onSuccess(Object... args) {
            }
        };
    }

    /** The owner's answers: the push url of an accepted co-host, a kick-out, the pending request's result. */
    private final IMMessageMgr.IMMessageListener messageListener = new IMMessageMgr.IMMessageListener() {
        @Override
        public void onC2CCustomMessage(String userId, String cmd, String message) {
            // Only "linkmic" C2C messages matter; other commands are ignored.
            if (!"linkmic".equals(cmd)) {
                return;
            }
            KillLianmai data = gson.fromJson(message, KillLianmai.class);
            // Messages of type "request", such as co-host requests and play urls, are not handled
            // here; only answers are.
            if (data == null || !"response".equals(data.type)) {
                return;
            }
            // A kick-out calls stopPusher only, with no stopCameraPreview, clears the url and
            // reports to no callback.
            if (REASON_KICKOUT.equals(data.reason)) {
                if (pusher != null) {
                    pusher.stopPusher();
                }
                coHostPushUrl = null;
                return;
            }
            boolean accepted = REASON_ACCEPT.equals(data.reason);
            // The url is kept even when no request is pending, so an acceptance that comes after
            // the timeout still lets joinAnchor work; the sender becomes anchorId.
            if (accepted) {
                anchorId = userId;
                coHostPushUrl = data.accelerateURL;
            }
            IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = joinAnchorCallback;
            if (callback == null) {
                return;
            }
            // The timeout and the pending callback are cleared before calling it, so each answer
            // is reported once.
            handler.removeCallbacks(joinAnchorTimeout);
            joinAnchorCallback = null;
            if (accepted) {
                callback.onAccept();
            } else {
                callback.onReject(data.reason);
            }
        }

        // Connection, group message and member events are not used here.
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onPusherChanged() {
        }

        @Override
        public void onGroupTextMessage(String groupId, String userId, String userName, String headPic, String message) {
        }

        @Override
        public void onGroupCustomMessage(String groupId, String userId, String message) {
        }

        @Override
        public void onGroupDestroyed(String groupId) {
            // Any destroyed group, whatever its id, stops all media and room state.
            stopAll();
        }

        @Override
        public void onDebugLog(String line) {
        }

        @Override
        public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> users) {
        }

        @Override
        public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> users) {
        }

        @Override
        public void onForceOffline() {
            // Stops all media and room state; imMgr and loginInfo stay set, so notLoggedIn still
            // passes afterwards.
            stopAll();
        }
    };
}
