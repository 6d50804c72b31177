package com.dalrivio.bbbang.utils.push;

import android.app.ActivityManager;
import android.content.Context;

import com.dalrivio.bbbang.BuildConfig;
import com.dalrivio.bbbang.utils.ILog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/** Umeng push start-up (app key and message secret from BuildConfig). */
public class PushHelper {

    /** Registers this device with Umeng push; the device token is only logged. */
    public static void init(Context context) {
        UMConfigure.init(context, BuildConfig.UMENG_APPKEY, BuildConfig.FLAVOR, UMConfigure.DEVICE_TYPE_PHONE, BuildConfig.MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                ILog.d("umeng push token " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                ILog.d("umeng push register failed " + code + " " + message);
            }
        });
    }

    /** Whether this code runs in the app's main process (not a push or service process). */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
