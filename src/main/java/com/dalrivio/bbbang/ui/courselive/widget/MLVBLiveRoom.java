/*
 * Declares the abstract live-room API used by the course live screens. It covers login, room
 * create, enter and exit, local camera preview, beauty effects, anchor PK, audience co-hosting,
 * room messages, remote playback and background music. The two static methods hand callers the
 * concrete MLVBLiveRoomImpl and release it, so callers never construct an implementation directly.
 * Asynchronous operations report back through the nested callback types of IMLVBLiveRoomListener.
 * Calls that answer a request synchronously return an int or boolean instead.
 */
package com.dalrivio.bbbang.ui.courselive.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.dalrivio.bbbang.ui.courselive.widget.bean.AnchorInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.LoginInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.MLVBCommonDef;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class MLVBLiveRoom {

    /**
     * Delegates entirely to MLVBLiveRoomImpl, which decides how instances are created and reused
     * for the given context.
     */
    public static MLVBLiveRoom sharedInstance(Context context) {
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    /**
     * Delegates to MLVBLiveRoomImpl. Whatever sharedInstance handed out before is released there,
     * not here.
     */
    public static void destroySharedInstance() {
        MLVBLiveRoomImpl.destroySharedInstance();
    }

    public abstract void setListener(IMLVBLiveRoomListener listener);

    public abstract void setListenerHandler(Handler handler);

    public abstract void login(final LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback);

    public abstract void logout();

    public abstract void createRoom(final String roomId, final String roomParam, IMLVBLiveRoomListener.CreateRoomCallback callback);

    /**
     * Unlike createRoom, this variant takes the anchor's user id, user name and a room title
     * instead of a room id and room parameter string.
     */
    public abstract void testCreateRoom(final String userId, final String userName, final String title, IMLVBLiveRoomListener.CreateRoomCallback callback);

    public abstract void setCameraMuteImage(Bitmap bitmap);

    public abstract void setCameraMuteImage(int resId);

    public abstract void setAuchorId(String userId, String userName);

    public abstract void enterRoom(String roomId, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /**
     * This overload also takes a video view and a play URL, so entering and starting playback can
     * be requested in one call. The shorter overload takes only the room id.
     */
    public abstract void enterRoom(final String roomId, final TXCloudVideoView view, final String playUrl, final IMLVBLiveRoomListener.EnterRoomCallback callback);

    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    public abstract void stopLocalPreview();

    public abstract TXBeautyManager getBeautyManager();

    /**
     * This is deprecated like the other single-effect setters below. getBeautyManager is the only
     * non-deprecated beauty entry point in this class.
     */
    @Deprecated
    public abstract boolean setBeautyStyle(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel);

    public abstract void setWatermark(final Bitmap watermark, float x, float y, float scale);

    public abstract boolean setZoom(int distance);

    @Deprecated
    public abstract void setFilter(final Bitmap image);

    @Deprecated
    public abstract void setFilterConcentration(float concentration);

    @Deprecated
    public abstract boolean setGreenScreenFile(final String path);

    public abstract void setExposureCompensation(float value); //曝光调节

    public abstract void switchCamera();

    public abstract boolean enableTorch(boolean bEnable);

    public abstract void setMute(boolean bMute);

    public abstract void requestRoomPK(final String userId, final IMLVBLiveRoomListener.RequestRoomPKCallback callback);

    public abstract void quitRoomPK(final IMLVBLiveRoomListener.QuitRoomPKCallback callback);

    /**
     * This answers a PK request synchronously with an int status, whereas requestRoomPK and
     * quitRoomPK report through callbacks.
     */
    public abstract int responseRoomPK(final String userId, boolean agree, String reason);

    /**
     * Room listing is paged: idx is the starting index and cnt is the page size, passed through to
     * the implementation.
     */
    public abstract void getRoomList(int idx, int cnt, IMLVBLiveRoomListener.GetRoomListCallback callback);

    public abstract void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback);

    public abstract void getCustomInfo(IMLVBLiveRoomListener.GetCustomInfoCallback callback);

    /**
     * The op argument selects, from MLVBCommonDef.CustomFieldOp, how value is applied to the
     * custom field named by key.
     */
    public abstract void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, IMLVBLiveRoomListener.SetCustomInfoCallback callback);

    public abstract void requestJoinAnchor(String userName, String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback);

    public abstract void joinAnchor(String pusherUrl, IMLVBLiveRoomListener.JoinAnchorCallback callback);

    public abstract void kickoutJoinAnchor(String userId);

    /**
     * Like responseRoomPK, this answers a request with an int result instead of a callback.
     */
    public abstract int responseJoinAnchor(String userId, boolean agree, String reason);

    public abstract void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback);

    /**
     * startRemoteView takes the AnchorInfo of the stream to show, and stopRemoteView takes the
     * same AnchorInfo to end it, so callers should keep that object.
     */
    public abstract void startRemoteView(final String userId, AnchorInfo anchorInfo, TXCloudVideoView videoView,
                                         IMLVBLiveRoomListener.PlayCallback playCallback);

    public abstract void stopRemoteView(AnchorInfo anchorInfo);

    public abstract void setSelfProfile(String userName, String userAvatar);

    public abstract void muteRemoteAudio(String userID, boolean bMute);

    public abstract void muteAllRemoteAudio(boolean bMute);

    public abstract void muteLocalAudio(boolean bMute);

    public abstract void startScreenCapture();

    public abstract void stopScreenCapture();

    public abstract boolean playBGM(String path);

    public abstract void stopBGM();

    public abstract void pauseBGM();

    public abstract void resumeBGM();

    /**
     * The duration is queried per file path, independent of the track currently playing.
     */
    public abstract int getBGMDuration(String path);

    public abstract boolean setBGMPosition(int position);

    public abstract void setBGMVolume(int volume);

    public abstract void setMicVolumeOnMixing(int volume);

    public abstract void setBGMPitch(float pitch);

    public abstract void setReverbType(int type);

    public abstract void setVoiceChangerType(int type);

    public abstract void setBGMNofify(TXLivePusher.OnBGMNotify listener);

    /**
     * Together with getIsOpenLianmai, this holds a flag that the implementation stores and
     * returns.
     */
    public abstract void setIsOpenLianmai(boolean isOpenLianmai);

    public abstract boolean getIsOpenLianmai();

    @Deprecated
    public abstract void setEyeScaleLevel(int beautyLevel);

    @Deprecated
    public abstract void setFaceSlimLevel(int faceSlimLevel);

    @Deprecated
    public abstract void setFaceVLevel(int faceVLevel);

    @Deprecated
    public abstract void setChinLevel(int chinSlimLevel);

    @Deprecated
    public abstract void setFaceShortLevel(int faceShortlevel);

    @Deprecated
    public abstract void setNoseSlimLevel(int noseSlimLevel);

    @Deprecated
    public abstract void setMotionTmpl(String tmplName);
}
