/*
 * Binds six views of the playback screen to fields of a LivePlayBackActivity and clears them again
 * in unbind. The six include a CustomGSYVideoPlayer, a TabLayout and a ViewPager. No click
 * listeners are set, so unbind only has to reset the fields.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.google.android.material.tabs.TabLayout;

public class LivePlayBackActivity_ViewBinding implements Unbinder {
    private LivePlayBackActivity target;

    /**
     * Searches the window's decor view, so the activity's layout must already be set when this
     * runs.
     */
    public LivePlayBackActivity_ViewBinding(LivePlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LivePlayBackActivity_ViewBinding(LivePlayBackActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a mismatched
        // layout fails at bind time rather than with a null field later.
        target.txVideoview = Utils.findRequiredViewAsType(source, R.id.tx_videoview, "field 'txVideoview'", CustomGSYVideoPlayer.class);
        target.munberTv = Utils.findRequiredViewAsType(source, R.id.munber_tv, "field 'munberTv'", TextView.class);
        target.videoRelate = Utils.findRequiredViewAsType(source, R.id.video_relate, "field 'videoRelate'", RelativeLayout.class);
        target.fullLine = Utils.findRequiredViewAsType(source, R.id.full_line, "field 'fullLine'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LivePlayBackActivity target = this.target;
        // A second call finds target already null and throws; the first call nulls it just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txVideoview = null;
        target.munberTv = null;
        target.videoRelate = null;
        target.fullLine = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
