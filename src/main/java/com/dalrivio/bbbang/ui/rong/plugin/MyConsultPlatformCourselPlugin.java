/*
 * Supplies a Rong IM chat extension panel entry titled "平台课程", with the consult_platform_icon_img
 * mipmap as its icon. A tap writes one debug log line through ILog. onActivityResult is empty, so
 * nothing this plugin might start feeds a result back into the chat.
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
 *  平台课程
 * **/
public class MyConsultPlatformCourselPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.consult_platform_icon_img);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        ILog.d("MyConsultPlatformCourselPlugin被点击了11");
    }

    @Override
    public String obtainTitle(Context context) {
        return "平台课程";
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
