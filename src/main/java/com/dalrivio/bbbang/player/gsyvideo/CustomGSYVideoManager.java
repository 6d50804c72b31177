package com.dalrivio.bbbang.player.gsyvideo;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * Video manager of the course and live-replay players. It is a separate singleton from
 * GSYVideoManager, which the mini audio player and the list videos use, so playing a lesson
 * video does not take over (or get released together with) those players.
 */
public class CustomGSYVideoManager extends GSYVideoBaseManager {
    private static CustomGSYVideoManager sInstance;

    private CustomGSYVideoManager() {
    }

    public static synchronized CustomGSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new CustomGSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Closes the fullscreen player shown in the activity of context.
     *
     * @return true when one was shown
     */
    public static boolean backFromWindowFull(Context context) {
        return closeFullscreen(context);
    }

    /**
     * Stops the player that owns this manager and drops its media.
     */
    public static void releaseAllVideos() {
        releaseAll(instance());
    }
}
