/*
 * Supplies a Rong IM chat extension panel entry titled "课程", with the consult_course_icon_img
 * mipmap as its icon. A tap writes a debug log line through ILog. onActivityResult has an empty
 * body, so results returned to the plugin are dropped.
 */
package com.dalrivio.bbbang.ui.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/***
 * 课程
 * **/
public class MyConsultCoursePlugin implements IPluginModule {


    @Override
    public Drawable obtainDrawable(Context context) {
        return  ContextCompat.getDrawable(context, R.mipmap.consult_course_icon_img);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        ILog.d("ProclamationPlugin被点击了11");
    }

    @Override
    public String obtainTitle(Context context) {
        return "课程" ;
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
