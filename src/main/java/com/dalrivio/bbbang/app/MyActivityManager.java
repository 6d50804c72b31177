package com.dalrivio.bbbang.app;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was resumed last, without keeping it alive.
 */
public class MyActivityManager {
    private static final MyActivityManager sInstance = new MyActivityManager();
    private WeakReference<Activity> mCurrentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }
}
