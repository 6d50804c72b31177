/*
 * Holds share-related checks: one tests for Android 7.0 (API 24) or later, and the other turns an
 * existing file into a FileProvider content URI with read permission granted to the WeChat
 * package.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 所有关于wx版本的检查条件都在这里
 */
public class WxVersionCheckUtils {
    /**
     * 检查是否为Android 7.0及以上版本，以下都判定为不合法
     */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * 通过FileProvider获取文件的uri，并授予微信读取权限
     */
    public static String getFileUri(Context context, File file) {
        Uri uri;
        if (file == null) {
            ILog.d("savepath--file == null");
            return null;
        } else if (!file.exists()) {
            ILog.d("savepath--!file.exists()--" + file.getAbsolutePath());
            return null;
        }
        // The authority string must match a provider declared in the manifest; missing or null
        // files have already returned null above.
        uri = FileProvider.getUriForFile(context, "com.dalrivio.bbbang.FileProvider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
