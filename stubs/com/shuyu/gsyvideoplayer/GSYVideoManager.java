// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the default shared video manager and its activity-level helpers.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.View;

public class GSYVideoManager extends GSYVideoBaseManager {
    public static final String TAG = "GSYVideoManager";
    /**
     * Generated when the class loads, so they may change between runs; the library uses fixed
     * resource ids.
     */
    public static final int SMALL_ID = View.generateViewId();
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * @return true when a fullscreen player was closed
     */
    public static boolean backFromWindowFull(Context context) {
        return closeFullscreen(context);
    }

    public static void releaseAllVideos() {
        releaseAll(instance());
    }

    public static void onPause() {
        if (instance().listener() != null) instance().listener().onVideoPause();
    }

    public static void onResume() {
        if (instance().listener() != null) instance().listener().onVideoResume();
    }
}
