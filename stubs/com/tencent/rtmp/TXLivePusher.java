// Stand-in for Tencent LiteAV SDK 9.1.10566 (served, but needs native code that can't run under Robolectric): a pusher with no camera,
// microphone or network: startPusher reports PUSH_EVT_CONNECT_SUCC then PUSH_EVT_PUSH_BEGIN on the main
// thread (unless stopped first) and returns 0, or -1 for an empty url. Camera, beauty, audio effect
// and background music calls are accepted (true where a result is asked) and ignored; no BGM event
// is reported and a music file's duration reads as 0.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private ITXLivePushListener listener;
    private boolean pushing;

    public interface OnBGMNotify {
    }

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setRenderRotation(int rotation) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public void switchCamera() {
    }

    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushing = true;
        report(TXLiveConstants.PUSH_EVT_CONNECT_SUCC);
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN);
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void setMute(boolean mute) {
    }

    public void startScreenCapture() {
    }

    public void stopScreenCapture() {
    }

    public boolean turnOnFlashLight(boolean enable) {
        return true;
    }

    public boolean setZoom(int value) {
        return true;
    }

    public void setExposureCompensation(float value) {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    public void setFilter(Bitmap image) {
    }

    public void setSpecialRatio(float ratio) {
    }

    public boolean setGreenScreenFile(String path) {
        return true;
    }

    public void setEyeScaleLevel(int level) {
    }

    public void setFaceSlimLevel(int level) {
    }

    public void setFaceVLevel(int level) {
    }

    public void setChinLevel(int level) {
    }

    public void setFaceShortLevel(int level) {
    }

    public void setNoseSlimLevel(int level) {
    }

    public void setMotionTmpl(String path) {
    }

    public void setBGMNofify(OnBGMNotify notify) {
    }

    public boolean playBGM(String path) {
        return true;
    }

    public boolean stopBGM() {
        return true;
    }

    public boolean pauseBGM() {
        return true;
    }

    public boolean resumeBGM() {
        return true;
    }

    public int getMusicDuration(String path) {
        return 0;
    }

    public boolean setBGMPosition(int position) {
        return true;
    }

    public boolean setBGMVolume(float volume) {
        return true;
    }

    public boolean setMicVolume(float volume) {
        return true;
    }

    public void setBGMPitch(float pitch) {
    }

    public void setReverb(int type) {
    }

    public void setVoiceChangerType(int type) {
    }

    private void report(int event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pushing && listener != null) {
                listener.onPushEvent(event, new Bundle());
            }
        });
    }
}
