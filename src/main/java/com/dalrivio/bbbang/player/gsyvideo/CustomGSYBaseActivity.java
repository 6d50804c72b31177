package com.dalrivio.bbbang.player.gsyvideo;

import android.content.res.Configuration;
import android.widget.ImageView;

import com.dalrivio.bbbang.event.FullScreenEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the screens with a detail video player (course, live info, live replay, psy course).
 * The screen calls initVideo() once its player is bound, then initVideoBuilderMode() when the
 * play URL is known. The base receives the player events, pauses and resumes the player with the
 * screen, turns the screen for fullscreen and releases the player when the screen goes away.
 */
public abstract class CustomGSYBaseActivity<T extends CustomGSYVideoPlayer> extends BaseActivity implements VideoAllCallBack {
    /**
     * Set once the video was prepared: only then is the player released in onDestroy.
     */
    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationUtils;

    /**
     * The player in use: the fullscreen copy while fullscreen is shown.
     */
    public abstract T getGSYVideoPlayer();

    /**
     * Settings for the current media; called again each time initVideoBuilderMode() runs.
     */
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * Course shown by the screen, 0 when it shows no course.
     */
    public abstract int getCourseId();

    public abstract int getPackageCourseId();

    /**
     * Rotation stays off until the video is prepared; the fullscreen button turns the screen
     * and opens fullscreen.
     */
    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> showFull());
    }

    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public void showFull() {
        orientationUtils.resolveByClick();
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    public void setImageCover(String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glider.loadCrop(this, imageView, url);
        getGSYVideoPlayer().setThumbImageView(imageView);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen; only a second back leaves the screen.
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        if (CustomGSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        if (isPlay) getGSYVideoPlayer().getCurrentPlayer().release();
        if (orientationUtils != null) orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning the device while playing opens or closes fullscreen.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils != null) orientationUtils.setEnable(getGSYVideoPlayer().isRotateWithSystem());
        isPlay = true;
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        EventBus.getDefault().post(new FullScreenEvent(true));
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        // The fullscreen copy took the mini audio callbacks; give them back to the small player.
        getGSYVideoPlayer().setMiniplayer();
        EventBus.getDefault().post(new FullScreenEvent(false));
    }
}
