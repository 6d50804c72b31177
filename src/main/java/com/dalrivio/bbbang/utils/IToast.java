/*
 * Shows short toasts from the application context or, when an activity is given, only while that
 * activity is not finishing.
 */
package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalrivio.bbbang.app.BBBApplication;

public class IToast {

    public static void show(String msg) {
        Context context = BBBApplication.getConText();
        if (context != null) {
            Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The toast itself uses the separate context argument, not the activity.
     */
    public static void show(Activity activity,Context context,String msg ){
        if(!activity.isFinishing()){
            Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
        }
    }
}
