/*
 * Shows and removes the floating voice-call window and keeps its elapsed-time text current.
 * Creating an instance acquires a screen-bright wake lock that stays held until unInit.
 * showSmallWindow switches on a status code: voice mode stops any old timer, starts a one-second
 * repeating TimerHandler and, when overlays are allowed, adds the mini window from
 * CallAudioManger; remove mode stops the timer and dismisses that window. The displayed time
 * always comes from CallAudioManger's duration value, not from mTime.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import com.app.hubert.guide.util.LogUtil;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.utils.ILog;

import java.util.Locale;

/**
 * 画中画窗口管理器
 */
public class VoipSmallWindow {
    /**
     * Last status applied; -1 at first and 0 after unInit, so the next show or remove request is
     * not taken for a repeat.
     */
    private int mStatus = -1;
    private long mTime = -1;
    static final int STATE_SHOW_NOTIFY = 259;
    public static final int STATE_SHOW_VOICE_WINDOW = 261;
    public static final int STATE_REMOVE_WINDOW = 262;
    private TimerHandler mTimerUpdate;
    int requestCode = (int)SystemClock.uptimeMillis();
    public static final String TAG = "Conf.VoipSmallWindow";
    private PowerManager.WakeLock mWakeLock;
    private final int NOTIFY_ID = 26214;

    public VoipSmallWindow() {
        super();
        PowerManager powerManager = (PowerManager)BBBApplication.getConText().getSystemService(Context.POWER_SERVICE);
        // Acquired without a timeout, so the lock stays held until unInit releases it.
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        mWakeLock.acquire();

    }

    public void showSmallWindow(int windowType, int status) {
        // A repeated status is ignored; statuses other than the two handled below are stored with
        // no other effect.
        if (mStatus == status) {
            LogUtil.d("state unchange");
            return;
        }
        mStatus = status;
        switch (status) {
            case STATE_SHOW_VOICE_WINDOW:
                showVoiceTalking();
                LogUtil.d("showVoiceTalking");
                break;
            case STATE_REMOVE_WINDOW:
                removeSmallView();
                break;
        }
    }

    public void setVoipTime(long time) {
        // Kept in seconds; the text itself is recomputed from CallAudioManger's duration.
        mTime = time / 1000;
        CallAudioManger.getInstance().getMiniWindow().setText(formatTimer());
    }

    public void setWinBg(int winBg){
        CallAudioManger.getInstance().getMiniWindow().setWinBackgroud(winBg);
    }

    public void removeSmallView() {
        LogUtil.d("removeSmallView");
        if (mTimerUpdate != null) {
            mTimerUpdate.stopTimer();
        }
        CallAudioManger.getInstance().getMiniWindow().dismiss();
    }

    private void showVoiceTalking() {
        Context context = BBBApplication.getConText();
        if (context == null) {
            return;
        }
        if (mTime == -1) {
            mTime = System.currentTimeMillis();
        }
        // Stops a timer from an earlier show and dismisses the old window before new ones are
        // made.
        removeSmallView();
        formatTime(System.currentTimeMillis());
        // The callback always returns true, so the text refreshes every second until
        // removeSmallView stops the timer.
        mTimerUpdate = new TimerHandler(new TimerHandler.CallBack() {
            @Override
            public boolean onTimerExpired() {
                CallAudioManger.getInstance().getMiniWindow().setText(formatTimer());
                return true;
            }
        }, true);
        mTimerUpdate.startTimer(1000);

        // Without overlay permission the timer still runs, but no window is added.
        if (!ConfSettingsCompat.canDrawOverlays(context)) {
            return;
        }
        ILog.d("VoipSmallWindow" + CallAudioManger.getInstance().isInChatAc());
        CallAudioManger.getInstance().getMiniWindow().addVoiceMiniWindow();
        // Sets the text at once instead of waiting for the first tick.
        CallAudioManger.getInstance().getMiniWindow().setText(formatTimer());
    }

    /**
     * Whole seconds since the duration timestamp; a value 125,000 ms before now gives 125 and
     * "2:05".
     */
    private String formatTimer() {
        long interval = (System.currentTimeMillis() - CallAudioManger.getInstance().getDuration()) / 1000;
        return formatTime(interval);
    }


    /**
     * Hours appear only from 3600 seconds on: 3725 gives "1:02:05", and 59 gives "0:59".
     */
    private String formatTime(long interval) {
        if (interval >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", interval / 3600, interval % 3600 / 60, interval % 60);
        } else {
            return String.format(Locale.US, "%d:%02d", interval / 60, interval % 60);
        }
    }

    public final void unInit() {
        LogUtil.d("unInit");
        // The isHeld check keeps a second unInit from releasing the lock again.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        removeSmallView();
        mStatus = 0;
    }


}
