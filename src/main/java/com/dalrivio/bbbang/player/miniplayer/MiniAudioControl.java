package com.dalrivio.bbbang.player.miniplayer;

import android.content.Context;

import com.dalrivio.bbbang.db.MiniAudioBean;

/**
 * Bridge methods between Acitivity and AudioService
 */

public interface MiniAudioControl {
    /**
     * Returns the control itself, so the setters can be chained after binding.
     */
    public MiniAudioControl bindActivity(Context context);

    public void playWithId(int courseId, int packageId,int ispsyCourse);

    public void playAudio(MiniAudioBean miniAudioBean,int ispsyCourse);

    public void setMiniAudioBean(MiniAudioBean miniAudioBean);

    public MiniAudioBean getMiniAudioBean();

    public void pause();

    public void resume();

    public void next();

    public void pre();

    public void seekGo();

    public void seekBack();

    // 跳到哪的秒
    public void seekTo(int second);

    public long getDuration();

    /**
     * AudioService returns milliseconds while playing, and callers divide by 1000 for seconds.
     */
    public long getCurrentPosition();

    public int getStatus();

    public boolean isPlaying();

    public void close();

    public MiniAudioControl setSpeed(float speed);

    /**
     * The position is used by the next playAudio and then reset to 0.
     */
    public MiniAudioControl setInitPosition(int initPosition);

    public MiniAudioControl setPlayerListener(MiniAudioControl.PlayerListener playerListener);

    public void openActivity();

    /**
     * AudioService calls onShowLoading with 1 to show and 0 to hide, and calls
     * onPlayProgressChanged with whole seconds once per playing tick.
     */
    public interface PlayerListener {

        // Update current play time and total duration.
        void onPlayProgressChanged(long second);

        // Auto play next one, @param miniAudioBeanNext null if no next one.
        void onAutoNext(MiniAudioBean miniAudioBeanNext);

        // Control loading indicator.
        void onShowLoading(int playUiStarus);
    }


}
