// Stand-in for FloatWindow (com.yhao.floatwindow): tagged floating views shown over the resumed activity's content (not a system overlay); they move along to each activity that resumes.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {

    private static final Map<String, IFloatWindow> windows = new HashMap<>();
    private static Activity resumed;
    private static boolean tracking;

    public static Builder with(Context context) {
        trackActivities(context);
        return new Builder(context);
    }

    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    static Activity resumedActivity() {
        return resumed;
    }

    private static void trackActivities(Context context) {
        if (context instanceof Activity && resumed == null) {
            resumed = (Activity) context;
        }
        if (tracking) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
                for (IFloatWindow window : windows.values()) {
                    window.attach(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity == resumed) {
                    for (IFloatWindow window : windows.values()) {
                        window.backToDesktop();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == resumed) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static class Builder {

        final Context context;
        String tag;
        View view;
        int width, height, x, y, moveType = 2, slideLeftMargin, slideRightMargin;
        long duration = 300;
        TimeInterpolator interpolator = new DecelerateInterpolator();
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context;
        }

        /** screenType 0 measures ratio against the screen width, 1 against its height. */
        private int screenPart(int screenType, float ratio) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) ((screenType == 0 ? metrics.widthPixels : metrics.heightPixels) * ratio);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            width = screenPart(screenType, ratio);
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            height = screenPart(screenType, ratio);
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            x = screenPart(screenType, ratio);
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            y = screenPart(screenType, ratio);
            return this;
        }

        /** 1: fixed; 2: dragged freely; 3: dragged, then slides to the nearer side. */
        public Builder setMoveType(int moveType) {
            return setMoveType(moveType, 0, 0);
        }

        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** The window lives inside the app's activities, so it is never shown on the desktop. */
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            viewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        /** Registers the window under its tag, replacing any other; show() puts it on screen. */
        public void build() {
            // The library's build() throws an IllegalArgumentException when the tag is already in
            // use or no view was set. Here an existing window with the same tag is dismissed and
            // replaced, and a missing view fails with a NullPointerException inside IFloatWindow.
            destroy(tag);
            windows.put(tag, new IFloatWindow(this));
            if (permissionListener != null) {
                permissionListener.onSuccess();
            }
        }
    }
}
