/*
 * Follows every activity through the application lifecycle callbacks. Each created activity is
 * added to a list of weak references in creation order and removed when destroyed, and the latest
 * created, started or resumed activity is remembered as current. A counter of starts minus stops
 * detects moves to the background and back; when the app returns with MyConsultIMActivity in front
 * and a pattern lock is stored, the lock screen is shown. The other methods finish groups of
 * tracked activities, matched by their class name relative to the app package.
 */
package com.dalrivio.bbbang.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.user.activity.PatternLockActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 目的：收集Activity的生命周期，管理activity
 */
public class ActivityLifeCallbackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak references keep the list from holding activities in memory. The last element is the
     * most recently created activity still listed.
     */
    public final List<WeakReference<Activity>> weakReferences = new LinkedList<>();
    private Activity app_activity = null;
    /**
     * Visible activities as starts minus stops. Example: A starts (1), B starts (2), A stops (1)
     * so the app stays in front; B stops (0) and the app counts as background.
     */
    private int countActivity = 0;
    /**
     * Set only when the count reaches zero and isRun finds the app's package; cleared on the next
     * start from zero.
     */
    private boolean isBackground = false;
    /**
     * True between an activity's resume and its pause.
     */
    private boolean isAppForeground;

    public Activity getCurrentActivity() {
        return app_activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        //收集当前活动的activity
        weakReferences.add(new WeakReference<>(activity));
        //当前正在启动的activity
        app_activity = activity;

    }

    @Override
    public void onActivityStarted(Activity activity) {
        //当前正在启动的activity
        app_activity = activity;
        countActivity++;
        // Only the first start after the count was zero can end the background state.
        if (countActivity == 1) {
            if (isBackground) {
                isBackground = false;
                if (activity instanceof MyConsultIMActivity) {
                    String patternLock = SPManager.getPatternLock("" + SPManager.getUid());
                    if (!TextUtils.isEmpty(patternLock)) {
                        // The lock is shown only when the first activity to come back is
                        // MyConsultIMActivity and a pattern is stored for the current uid.
                        PatternLockActivity.launch(activity, "", 3);
                    }
                }
                ILog.d("重新进入前台");
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isAppForeground = true;
        //当前正在启动的activity
        app_activity = activity;
        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isAppForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        countActivity--;
        // Using <= 0 rather than == 0 also treats a negative count as no activity visible.
        if (countActivity <= 0) {
            if (!isBackground && isRun(activity)) {
                isBackground = true;
                ILog.d("应用进入后台");
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // One pass removes both cleared references and the destroyed activity; iterator.remove
        // avoids a ConcurrentModificationException.
        for (Iterator<WeakReference<Activity>> iterator = weakReferences.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            if (activityWeakReference.get() == null) {
                iterator.remove();
            } else {
                if (activityWeakReference.get() == activity) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 判断程序是否在运行
     */
    public boolean isRun(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);//获取应用程序管理器
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);  //获取运行任务栈
        boolean isAppRunning = false;
        for (ActivityManager.RunningTaskInfo info : list) {
            // The app counts as running when any listed task has this package as its top or base
            // activity.
            if (info.topActivity.getPackageName().equals("com.dalrivio.bbbang") || info.baseActivity.getPackageName().equals("com.dalrivio.bbbang")) {
                isAppRunning = true;
                Log.i("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        Log.i("ActivityService isRun()", isAppRunning + "");
        return isAppRunning;
    }

    public Activity getTopActivity() {
        // Throws IndexOutOfBoundsException on an empty list, and returns null once the referenced
        // activity has been collected.
        return weakReferences.get(weakReferences.size() - 1).get();

    }

    public void closeConsultActivity() {
        // Needs at least two entries; the second-newest activity is finished only if it is a
        // MyConsultIMActivity.
        WeakReference<Activity> activityWeakReference = weakReferences.get(weakReferences.size() - 2);
        if (activityWeakReference.get() instanceof MyConsultIMActivity) {
            ((MyConsultIMActivity) activityWeakReference.get()).finish();
        }
    }

    public void finishAll() {
        finishAll(false);
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void fininshWebviewActivity() {
        for (Iterator<WeakReference<Activity>> iterator = weakReferences.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            if (activityWeakReference.get() != null) {
                // getLocalClassName drops the app package prefix, so this matches
                // com.dalrivio.bbbang.ui.WebViewActivity.
                if ("ui.WebViewActivity".equals(activityWeakReference.get().getLocalClassName())) {
                    // Removed from the list before finishing, so the later onActivityDestroyed
                    // finds nothing to remove.
                    iterator.remove();
                    activityWeakReference.get().finish();
                }
            }
        }
    }

    public void fininshMyConsultIMActivity() {
        for (Iterator<WeakReference<Activity>> iterator = weakReferences.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            if (activityWeakReference.get() != null) {
                if ("ui.main.conslor.activity.MyConsultIMActivity".equals(activityWeakReference.get().getLocalClassName())) {
                    iterator.remove();
                    activityWeakReference.get().finish();
                }
            }
        }
    }

    /**
     * The first loop counts MyConsultIMActivity entries. The second finishes every
     * MyConsultDetailActivity and, walking from oldest to newest, every MyConsultIMActivity while
     * more than one remains. Example: three chat screens give count 3, the first two are finished
     * and the newest is kept.
     */
    public void PrintAllActivity() {
        int consultCount = 0;
        for (int i = 0; i < weakReferences.size(); i++) {
            if ("ui.main.conslor.activity.MyConsultIMActivity".equals(weakReferences.get(i).get().getLocalClassName())) {
                consultCount++;
            }
        }
        for (Iterator<WeakReference<Activity>> iterator = weakReferences.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> activityWeakReference = iterator.next();
            if (activityWeakReference.get() != null) {
                if ("ui.main.conslor.activity.MyConsultDetailActivity".equals(activityWeakReference.get().getLocalClassName())) {
                    iterator.remove();
                    activityWeakReference.get().finish();
                }
                // Finishing an activity does not clear its weak reference, so get() still returns
                // it here.
                if ("ui.main.conslor.activity.MyConsultIMActivity".equals(activityWeakReference.get().getLocalClassName()) && consultCount > 1) { //关闭重复的咨询界面
                    iterator.remove();
                    activityWeakReference.get().finish();
                    consultCount--;
                }
                Log.d("ActivitykManager", activityWeakReference.get().getLocalClassName());
            }
        }
    }

    public void finishAll(boolean exceptLogin) {
        for (WeakReference<Activity> activityWeakReference : weakReferences) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                if (!exceptLogin) {
                    activity.finish();
                } else if (!"ui.login.LoginTypeActivity".equals(activity.getLocalClassName())) {
                    activity.finish();
                }
            }
        }
        weakReferences.clear();
    }

    /**
     * Counts live activities that are not finishing, and removes every other entry as it goes.
     */
    public int printAll() {
        int num = 0;
        for (Iterator<WeakReference<Activity>> iterator = weakReferences.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next().get();
            if (activity != null && !activity.isFinishing()) {
                num++;
            } else {
                iterator.remove();
            }
        }
        return num;
    }

    public boolean isAppForeground() {
        return isAppForeground;
    }

}
