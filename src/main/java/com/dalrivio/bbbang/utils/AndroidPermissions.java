package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checks and requests a fixed set of runtime permissions for one activity. */
public class AndroidPermissions {

    private final Activity activity;
    private final String[] permissions;

    public AndroidPermissions(Activity activity, String... permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /** True when every permission is already granted. */
    public boolean checkPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions still missing; the result arrives in onRequestPermissionsResult. */
    public void requestPermissions(int requestCode) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
