package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Overlay permission check for the floating call window.
 */
public class ConfSettingsCompat {

    /**
     * Before API 23 the manifest permission is enough, so drawing overlays counts as allowed.
     */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
