/*
 * Connects HotLineActivity's four view fields to views found under a root view and sends clicks on
 * the back and share images to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root. The required-view lookups throw if an id is missing or the view
 * has the wrong type. unbind clears the fields and both click listeners, and it works only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotLineActivity_ViewBinding implements Unbinder {
    private HotLineActivity target;

    /**
     * Kept so that unbind can detach the click listeners it set here.
     */
    private View hotLineBackView;
    private View hotLineShareView;

    public HotLineActivity_ViewBinding(HotLineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotLineActivity_ViewBinding(final HotLineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.hot_line_back, "field 'hotLineBack' and method 'onClick'");
        target.hotLineBack = Utils.castView(view, R.id.hot_line_back, "field 'hotLineBack'", ImageView.class);
        hotLineBackView = view;
        // The debouncing listener drops a click that arrives before the previous click's debounce
        // resets, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_line_share, "field 'hotLineShare' and method 'onClick'");
        target.hotLineShare = Utils.castView(view, R.id.hot_line_share, "field 'hotLineShare'", ImageView.class);
        hotLineShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.hotLineMagic = Utils.findRequiredViewAsType(source, R.id.hot_line_magic, "field 'hotLineMagic'", MagicIndicator.class);
        target.hotLineViewpager = Utils.findRequiredViewAsType(source, R.id.hot_line_viewpager, "field 'hotLineViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HotLineActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotLineBack = null;
        target.hotLineShare = null;
        target.hotLineMagic = null;
        target.hotLineViewpager = null;

        hotLineBackView.setOnClickListener(null);
        hotLineBackView = null;
        hotLineShareView.setOnClickListener(null);
        hotLineShareView = null;
    }
}
