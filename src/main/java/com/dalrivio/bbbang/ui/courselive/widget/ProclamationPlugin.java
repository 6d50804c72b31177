/*
 * Adds an announcement entry to the Rong IM extension panel. It supplies a mipmap icon and a fixed
 * title, and a click only logs. MyDefaluExtensionModule removes instances of this class from the
 * default plugin list.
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

public class ProclamationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.live_procla_icon_img);
    }


    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
            // The click performs no action beyond this debug log; currentFragment and extension
            // are ignored.
            ILog.d("ProclamationPlugin被点击了11");
    }

    @Override
    public String obtainTitle(Context context) {
        return "公告";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
