/*
 * Adds an online-audience entry to the Rong IM extension panel. It supplies a mipmap icon and a
 * fixed title, and a click only writes a debug log line. Activity results are ignored.
 */
package com.dalrivio.bbbang.ui.courselive.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.ILog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class LiveAudiencePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.live_audience_icon_img);
    }


    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The logged text is identical to the one in the settings and proclamation plugins, so the
        // log alone does not tell which plugin was tapped.
        ILog.d("ProclamationPlugin被点击了11");
    }

    @Override
    public String obtainTitle(Context context) {
        return "在线观众";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
