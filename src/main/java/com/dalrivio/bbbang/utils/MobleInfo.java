/*
 * Reports device facts through separate static methods that share no state. Screen pixels come
 * from a context's display metrics, and connectivity from the application context held by
 * BBBApplication. WeChat presence comes from the package manager, and an app store page is opened
 * with a market: intent.
 */
package com.dalrivio.bbbang.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dalrivio.bbbang.app.BBBApplication;

/** Device facts: screen size, network state, installed apps. */
public class MobleInfo {

    /**
     * Returns pixels, not dp, for the current orientation, so width and height swap when the phone
     * rotates.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the application has an active, connected network. */
    public static boolean isNetworkConnected() {
        // Uses the application context so callers need none. It returns false until that context
        // exists.
        Context context = BBBApplication.getConText();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWeChatAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is how false is reached.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in an installed app store. */
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // This flag is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            IToast.show("未找到应用市场");
        }
    }
}
