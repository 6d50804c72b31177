package com.dalrivio.bbbang.utils;

import android.os.Build;

/** Which vendor system the phone runs. */
public class RomUtil {

    /** Huawei/Honor phones (EMUI), whose launcher badge API the app uses. */
    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
