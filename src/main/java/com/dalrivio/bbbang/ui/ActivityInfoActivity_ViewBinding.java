/*
 * Connects the view fields of ActivityInfoActivity to its layout and clears them again. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set. Each lookup fails if the id is missing or the view has the wrong type. unbind drops
 * every reference and may be called only once.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class ActivityInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private ActivityInfoActivity target;

    public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or of
        // another class.
        target.ivActivityinfoCover = Utils.findRequiredViewAsType(source, R.id.iv_activityinfo_cover, "field 'ivActivityinfoCover'", RoundAngleImageView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_subtitle, "field 'tvSubTitle'", TextView.class);
        target.tvActivityinfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_title, "field 'tvActivityinfoTitle'", TextView.class);
        target.tvActivityinfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_address, "field 'tvActivityinfoAddress'", TextView.class);
        target.tvActivityinfoTime = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_time, "field 'tvActivityinfoTime'", TextView.class);
        target.tvActivityinfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_price, "field 'tvActivityinfoPrice'", TextView.class);
        target.tvActivityinfoMans = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_mans, "field 'tvActivityinfoMans'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_activityinfo, "field 'scrollView'", ScrollView.class);
        target.webActivity = Utils.findRequiredViewAsType(source, R.id.web_activity, "field 'webActivity'", WebView.class);
        target.tvActivityinfoGo = Utils.findRequiredViewAsType(source, R.id.tv_activityinfo_go, "field 'tvActivityinfoGo'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be freed while the activity object may still be
        // referenced; later access to these fields sees null.
        target.ivActivityinfoCover = null;
        target.tvSubTitle = null;
        target.tvActivityinfoTitle = null;
        target.tvActivityinfoAddress = null;
        target.tvActivityinfoTime = null;
        target.tvActivityinfoPrice = null;
        target.tvActivityinfoMans = null;
        target.scrollView = null;
        target.webActivity = null;
        target.tvActivityinfoGo = null;
    }
}
