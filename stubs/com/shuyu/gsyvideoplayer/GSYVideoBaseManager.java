// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a shared video manager. It holds one engine at a time and sends its
// events to the current listener (a player view or another owner), keeping the play tag, list position and settings it is given.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.List;
import java.util.Map;

public class GSYVideoBaseManager {
    private Context mContext;
    private BasePlayerManager mPlayer;
    private GSYMediaPlayerListener mListener;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private int mLastState;
    // No sound is produced, so mute and engine options are only kept.
    private boolean mNeedMute;
    private List<VideoOptionModel> mOptionModelList;

    protected GSYVideoBaseManager() {
    }

    public void initContext(Context context) {
        mContext = context;
    }

    /**
     * Replaces the engine with a new one for url. Caching is not simulated, so cache and cachePath
     * are ignored.
     */
    public void prepare(String url, Map<String, String> mapHeadData, boolean looping, float speed, boolean cache, File cachePath) {
        releaseMediaPlayer();
        mPlayer = PlayerFactory.getPlayManager();
        mPlayer.prepare(mContext, url, mapHeadData, looping, speed, this);
    }

    public BasePlayerManager getPlayer() {
        return mPlayer;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void start() {
        if (mPlayer != null) mPlayer.start();
    }

    public void pause() {
        if (mPlayer != null) mPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void seekTo(long position) {
        if (mPlayer != null) mPlayer.seekTo(position);
    }

    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        if (mPlayer != null) mPlayer.setSpeed(speed);
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getLastState() {
        return mLastState;
    }

    public void setLastState(int lastState) {
        mLastState = lastState;
    }

    /**
     * Tells the current listener its media is over, then drops the engine.
     */
    protected static void releaseAll(GSYVideoBaseManager manager) {
        if (manager.listener() != null) manager.listener().onCompletion();
        manager.releaseMediaPlayer();
    }

    /**
     * Closes the fullscreen copy of a player shown in the activity of context, if there is one.
     */
    protected static boolean closeFullscreen(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((StandardGSYVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}
