/*
 * Holds the state of an ongoing audio call for its floating window in one shared instance: ids,
 * room number, a duration timestamp, role and connection flags, caller user info, and the two
 * consult message item providers built from the application context. getWin creates or reuses a
 * VoipSmallWindow, sets its time from mDuration and shows it in voice mode. unInitWinAndNofity
 * tears that window down, so the next getWin builds a new one. The VoipVoiceMiniManager from
 * getMiniWindow is created once on the shared instance, and VoipSmallWindow writes its timer text
 * into it.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.net.Uri;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.ui.rong.MyConsultIMMessageItemProvider;
import com.dalrivio.bbbang.ui.rong.MyConsultTXMessageItemProvider;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.yhao.floatwindow.FloatWindow;

import io.rong.imlib.model.UserInfo;

public class CallAudioManger {
    private static CallAudioManger callAudioManger;

    /**
     * Field declarations below are still initialized before this body runs, and the two provider
     * fields have no initializer, so the objects created here are the ones kept. The constructor
     * is public, so direct construction gives an instance separate from getInstance.
     */
    public CallAudioManger() {
        if (provider == null) {
            provider = new MyConsultTXMessageItemProvider(BBBApplication.getConText());
        }

        if (imMessageItemProvider == null) {
            imMessageItemProvider = new MyConsultIMMessageItemProvider(BBBApplication.getConText());
        }
    }




    private VoipSmallWindow mVoipSmallWindow;
    private String imId;
    private String userId;
    public boolean isAudioCallMute = false;
    public boolean isAudioCallLoad = false;
    public interface OnShowAudioListener {
      void  onShow();
    }
    private MyConsultTXMessageItemProvider provider;

    private MyConsultIMMessageItemProvider imMessageItemProvider;

    private boolean Homeowners;
    private boolean isInChatAc;

    public MyConsultTXMessageItemProvider getProvider() {
        return provider;
    }

    public MyConsultIMMessageItemProvider getImMessageItemProvider() {
        return imMessageItemProvider;
    }

    private int roomId;
    private UserInfo HomeownersUserinfo;
    private long mDuration;

    private boolean isAudioCallConnectting;
    private VoipVoiceMiniManager mVoipVoiceMiniManager;
    /**
     * Only the first call takes the lock; the inner null check keeps two racing threads from each
     * creating an instance.
     */
    public static CallAudioManger getInstance() {
        if (callAudioManger == null) {
            synchronized (CallAudioManger.class) {
                if (callAudioManger == null) {
                    callAudioManger = new CallAudioManger();
                }
            }
        }
        return callAudioManger;
    }
    /**
     * getVoipSmallWindow refreshes the time before showing; VoipSmallWindow ignores a repeated
     * request for the same status, so a second getWin on the same window only updates the time and
     * text.
     */
    public void getWin(){
        mVoipSmallWindow = getVoipSmallWindow();
        mVoipSmallWindow.showSmallWindow(200,VoipSmallWindow.STATE_SHOW_VOICE_WINDOW);
    }

    public VoipSmallWindow getmVoipSmallWindow() {
        return mVoipSmallWindow;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public UserInfo getHomeownersUserinfo() {
        return HomeownersUserinfo;
    }

    /**
     * A null user id leaves any earlier user info unchanged.
     */
    public void setHomeownersUserinfo(String HomeownersUserId, String HomeownersName, String Portrait) {
        if (HomeownersUserId != null)
            this.HomeownersUserinfo = new UserInfo(HomeownersUserId, HomeownersName, Uri.parse(Portrait));
    }


    public boolean isAudioCallConnectting() {
        return isAudioCallConnectting;
    }

    /**
     * Stores the given value as the connecting flag read by isAudioCallConnectting.
     */
    public void setAudioCallConnectting(boolean isNetClose) {
        this.isAudioCallConnectting = isNetClose;
    }

    public boolean isHomeowners() {
        return Homeowners;
    }

    public void setHomeowners(boolean homeowners) {
        Homeowners = homeowners;
    }


    /**
     * True while FloatWindow holds a window registered under the tag "conf".
     */
    public boolean isConfFloatWinShow() {
        return FloatWindow.get("conf") != null;
    }

    public boolean isInChatAc() {
        return isInChatAc;
    }

    public void setInChatAc(boolean inChatAc) {
        isInChatAc = inChatAc;
    }

    /**
     * Reads and writes through getInstance rather than this, so every instance shares the one mini
     * window manager.
     */
    public VoipVoiceMiniManager getMiniWindow(){
        if (CallAudioManger.getInstance().mVoipVoiceMiniManager == null){
            getInstance().mVoipVoiceMiniManager = new VoipVoiceMiniManager();
        }
        return getInstance().mVoipVoiceMiniManager;
    }

    /**
     * Created on first use; each call passes the TimeUtils current timestamp minus mDuration to
     * setVoipTime, which also refreshes the mini window text.
     */
    private VoipSmallWindow getVoipSmallWindow() {
        if (mVoipSmallWindow == null) {
            mVoipSmallWindow = new VoipSmallWindow();
        }
        mVoipSmallWindow.setVoipTime(TimeUtils.getcurrenttimestamp()-mDuration);
        return mVoipSmallWindow;
    }

    /**
     * 解绑窗口
     */
    public void unInitWinAndNofity(){
        // unInit releases the window's wake lock and stops its timer; dropping the reference makes
        // the next getWin create a fresh window, which acquires a new wake lock.
        if (mVoipSmallWindow != null){
            mVoipSmallWindow.unInit();
            mVoipSmallWindow = null;
        }
    }

    public OnShowAudioListener showAudioListener;

    public void setShowAudioListener(OnShowAudioListener showAudioListener) {
        this.showAudioListener = showAudioListener;
    }

    AudioCallUserinfo audioCallUserinfo;

    public AudioCallUserinfo getAudioCallUserinfo() {
        return audioCallUserinfo;
    }

    /**
     * Replaces any earlier info on each call.
     */
    public void setAudioCallUserinfo(String audioCallUserid, String audioCallName, String audioCallProtrait) {
        audioCallUserinfo = new AudioCallUserinfo(audioCallUserid,audioCallName,audioCallProtrait);
    }

}
