/*
 * Shows a small floating call window tagged "conf" that stays visible on the desktop, with a text
 * line for the call time or a status message. addVoiceMiniWindow destroys any earlier window,
 * builds a new one around the reused mSmallView, and wires its click to the audio call manager's
 * show listener. setCallTime and setText only change the text while mSmallView exists;
 * setWinBackgroud creates the view if needed, so it can run before the window is added. The two
 * listener fields only log permission and window state events.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.app.hubert.guide.util.LogUtil;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.utils.ILog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.Locale;

/**
 * Module:   VoipVoiceMiniManager @brief 在app后台时在桌面上显示语音通话的图标<p>
 * 1.有一个TextView显示时间，点击虚拟窗口回到前台 <p>
 */
public class VoipVoiceMiniManager {
    public static final String TAG = "Conf.VoipVoiceMiniManager";
    /**
     * Created lazily by addVoiceMiniWindow or setWinBackgroud and never cleared, so dismiss keeps
     * it and the next window reuses the same view and its text.
     */
    private VoiceSmallView mSmallView;
    /**
     * 权限和浮窗状态回调，可以监听这个类
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            LogUtil.e("onSuccess");
        }

        @Override
        public void onFail() {
            LogUtil.e("onFail");
        }
    };
    /**
     * Every callback only writes a line to both loggers, so window moves, show and hide events
     * have no effect on call state.
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            ILog.d("VoipVoiceMiniManager"+"x="+x+" y="+y);
            LogUtil.e("onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            ILog.d("VoipVoiceMiniManager"+"x= "+"onShow");
            LogUtil.e("onShow");
        }

        @Override
        public void onHide() {
            ILog.d("VoipVoiceMiniManager"+"x= "+"onHide");
            LogUtil.e("onHide");
        }

        @Override
        public void onDismiss() {
            ILog.d("VoipVoiceMiniManager"+"x= "+"onDismiss");
            LogUtil.e("onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            ILog.d("VoipVoiceMiniManager"+"x= "+"onMoveAnimStart");
            LogUtil.e("onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            ILog.d("VoipVoiceMiniManager"+"x= "+"onMoveAnimEnd");
            LogUtil.e("onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            ILog.d("VoipVoiceMiniManager"+"x= "+"onBackToDesktop");
            LogUtil.e("onBackToDesktop");
        }

    };

    void addVoiceMiniWindow(){
        // Destroying the old window first makes the FloatWindow.get("conf") check below find
        // nothing, so the window is always rebuilt with the current settings.
        if (mSmallView != null) {
            dismiss();
        }
        Context context = BBBApplication.getConText();
        if (mSmallView == null) {
            mSmallView = new VoiceSmallView(context);
        }
        // Width and height both use the fraction 0.2 with the same first argument, so the window
        // is square; the position fractions 0.8 and 0.3 are taken against the reference dimension
        // chosen by each call's first argument.
        if (FloatWindow.get("conf") == null) {
            FloatWindow
                    .with(context)
                    //设置tag
                    .setTag("conf")
                    //设置创建好了的view
                    .setView(mSmallView)
                    //设置控件宽
                    .setWidth(0, 0.2f)
                    //设置控件高
                    .setHeight(0, 0.2f)
                    //设置控件X轴
                    .setX(0, 0.8f)
                    //设置控件Y轴
                    .setY(1, 0.3f)
                    //设置控件拖动方式及边距
                    .setMoveType(3, DensityUtil.dp2px(10), DensityUtil.dp2px(10))
                    //设置控件动画效果
                    .setMoveStyle(500, new BounceInterpolator())
                    //设置控件回调状态
                    .setViewStateListener(mViewStateListener)
                    //设置权限申请回调
                    .setPermissionListener(mPermissionListener)
                    //设置桌面显示
                    .setDesktopShow(true)
                    //创建一个悬浮球
                    .build();
        }

        // Set on every call, replacing the previous listener on the reused view.
        mSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may not be registered yet, so null is skipped, and any exception
                // while returning to the call page is logged rather than thrown from the click.
                try{
                    ILog.d("VoipSmallWindow"+"setOnClickListener");
                    CallAudioManger.OnShowAudioListener showAudioListener = CallAudioManger.getInstance().showAudioListener;
                    if(showAudioListener != null){
                        ILog.d("VoipSmallWindow"+"showAudioListener");
                        showAudioListener.onShow();
                    }
                }catch (Exception e){
                    LogUtil.d("enter page error " + e.getMessage());
                }
            }
        });
        // build only creates the window, so it is shown here if it is not already showing.
        if (FloatWindow.get("conf") != null && !FloatWindow.get("conf").isShowing()){
            FloatWindow.get("conf").show();
        }
        // Makes the timer visible each time the window is added, whatever text it held before.
        mSmallView.mTimerView.setVisibility(View.VISIBLE);
    }

    /**
     * Only removes the floating window; mSmallView and its text stay for the next
     * addVoiceMiniWindow.
     */
    public final void dismiss() {
        FloatWindow.destroy("conf");
    }

    /**设置通话时间*/
    public final void setCallTime(int sec) {
        if (mSmallView != null) {
            // Formats whole minutes and remaining seconds: 125 gives "02:05"; %02d is a minimum
            // width, so 6000 gives "100:00". Locale.CHINA keeps the digits ASCII.
            final String text = String.format(Locale.CHINA, "%02d:%02d", sec / 60, sec % 60);
             mSmallView.mTimerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mSmallView.mTimerView.setText(text);
        }
    }

    public final void setText(String text){
         if (mSmallView != null) {
            // Status text is drawn at 12 dp, smaller than the 14 dp used for the call time.
            mSmallView.mTimerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mSmallView.mTimerView.setText(text);
        }
    }

    public final void setWinBackgroud(int type){
        // Creating the view here lets the background be chosen before the window exists.
        if(mSmallView == null){
            mSmallView =  new VoiceSmallView(BBBApplication.getConText());
        }
        switch (type){
            case 0:
                mSmallView.smallWin.setBackgroundResource(R.mipmap.consult_audiocall_phone);
                break;
            case 1:
                mSmallView.smallWin.setBackgroundResource(R.mipmap.consult_audiocall_phone);
                break;
            case 2:
            default:
                mSmallView.smallWin.setBackgroundResource(R.mipmap.consult_audiocall_phone);

        }
    }

    /**
     * Returns null until addVoiceMiniWindow or setWinBackgroud has run.
     */
    public VoiceSmallView getmSmallView() {
        return mSmallView;
    }
}
