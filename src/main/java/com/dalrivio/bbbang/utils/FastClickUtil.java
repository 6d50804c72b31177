package com.dalrivio.bbbang.utils;

/** Drops repeated taps: true means the tap came within a second of the last accepted one. */
public class FastClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
