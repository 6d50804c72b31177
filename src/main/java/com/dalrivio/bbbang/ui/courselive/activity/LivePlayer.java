/*
 * A StandardGSYVideoPlayer subclass with its own layout and full-screen id. Release, leaving full
 * screen and manager lookup all go through CustomGSYVideoManager instead of the library's default
 * manager. It turns off automatic rotation at init and again on every configuration change, and it
 * hides the start button once playback completes. A media type field records whether the player
 * was last switched to audio (1) or video (2), and switching to video also applies the speed saved
 * in SPManager. When the base player calls showWifiDialog, a confirm dialog gates playback unless
 * no network is available.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoManager;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LivePlayer extends StandardGSYVideoPlayer {
    /**
     * Stays 0 until setMediaType, showAudioType or showVideoType runs; only 1 and 2 are ever
     * assigned afterwards.
     */
    private int mMediaType = 0;

    /**
     * The fullFlag form goes straight to the base class, which uses it to tell a full-screen
     * player instance from the normal one.
     */
    public LivePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LivePlayer(Context context) {
        super(context);
    }

    public LivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init runs first because it builds the player's views and fields that the lines
        // below change.
        super.init(context);
        Debuger.enable();
        ILog.d("testjj init          " + toString());
        // Both flags are turned off so the player rotates neither with the device sensor nor with
        // the system rotation setting.
        setRotateViewAuto(false);
        mRotateWithSystem = false;
        ImageView backImg = findViewById(R.id.share_img);

    }


    private void initClick() {
        getBackButton().setVisibility(View.VISIBLE);
    }


    @Override
    protected void showWifiDialog() {
        // With no network available the prompt is skipped and startPlayLogic runs at once.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // The builder takes getActivityContext because a dialog needs an activity window, not a
        // plain context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startPlayLogic();
            }
        });
        // Cancel only dismisses the dialog, so playback stays stopped until something else starts
        // it.
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        ILog.d("onAutoCompletion");
    }

    @Override
    public void onSeekComplete() {

        super.onSeekComplete();


    }

    @Override
    public View getStartButton() {

        return super.getStartButton();
    }


    public class ChangeMediaEvent {

    }

    @Override
    protected int getFullId() {

        return R.id.full_id;
    }

    /**
     * 切换为视频类型，并应用保存的播放速度
     */
    public void showVideoType() {
        mMediaType = 2;
        // The saved speed is applied every time the type switches to video; the audio path leaves
        // the speed as it is.
        setSpeed(SPManager.getSpeed(), true);
    }

    @Override
    public LivePlayer getCurrentPlayer() {

        // The base class may return its full-screen player here, and the cast assumes that player
        // is also a LivePlayer.
        return (LivePlayer) super.getCurrentPlayer();
    }

    public void showSelectSpeed() {
    }

    public void closeSelectSpeed() {
    }

    /**
     * 切换为音频类型
     */
    public void showAudioType() {
        mMediaType = 1;
    }


    public int getMediaType() {
        return mMediaType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_player;
    }

    public void setMediaType(int type) {
        // Values other than 1 and 2 are ignored and leave mMediaType unchanged.
        if (type == 1) showAudioType();
        if (type == 2) showVideoType();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After super handles the change, the orientation helper, if one exists, is disabled again
        // so sensor rotation stays off.
        if (mOrientationUtils != null) mOrientationUtils.setEnable(false);
        ILog.d("onconfig   " + mIfCurrentIsFullscreen);
    }

    @Override
    public boolean isFullHideActionBar() {

        return super.isFullHideActionBar();
    }

    @Override
    protected void touchSurfaceDown(float x, float y) {
        super.touchSurfaceDown(x, y);

    }

    @Override
    protected void netWorkErrorLogic() {
        super.netWorkErrorLogic();

    }


    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }


    public void setResumeSeek(long seekTime) {
        // Stored before onVideoResume so that the resume picks up this position.
        mCurrentPosition = seekTime;
        onVideoResume();
    }

    @Override
    protected boolean backFromFull(Context context) {
        // Together with releaseVideos and getGSYVideoManager, this keeps the player on
        // CustomGSYVideoManager's state. The default GSYVideoManager is used only for its SMALL_ID
        // constant.
        return CustomGSYVideoManager.backFromWindowFull(context);
    }

    @Override
    protected void releaseVideos() {
        CustomGSYVideoManager.releaseAllVideos();
    }

    @Override
    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    @Override
    public CustomGSYVideoManager getGSYVideoManager() {
        // The shared singleton is handed the application context on every call, so it does not
        // keep an activity alive.
        CustomGSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return CustomGSYVideoManager.instance();
    }

    @Override
    public void cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // super shows the start button on completion; hiding it afterwards leaves the completed
        // view without that button.
        this.getStartButton().setVisibility(View.GONE);
        ILog.d("changeUiToCompleteShow");
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        ILog.d("videoon onError");
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();

    }
}
