/*
 * Connects BannerTestActivity's testBanner field to R.id.test_banner in the given view and clears
 * it again on unbind.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.youth.banner.Banner;

public class BannerTestActivity_ViewBinding implements Unbinder {
    private BannerTestActivity target;

    public BannerTestActivity_ViewBinding(BannerTestActivity target) {
        // With no view supplied, the activity window's decor view is used as the root for the
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BannerTestActivity_ViewBinding(BannerTestActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a Banner; the string names the field in that
        // error.
        target.testBanner = Utils.findRequiredViewAsType(source, R.id.test_banner, "field 'testBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        BannerTestActivity target = this.target;
        // A second unbind fails, because the target reference is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testBanner = null;
    }
}
