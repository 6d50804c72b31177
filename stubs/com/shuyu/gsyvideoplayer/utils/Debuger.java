// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): switchable error log of the player.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean sDebug;

    public static void enable() {
        sDebug = true;
    }

    public static void printfError(String message) {
        if (sDebug) Log.e("GSYVideoPlayer", message);
    }
}
