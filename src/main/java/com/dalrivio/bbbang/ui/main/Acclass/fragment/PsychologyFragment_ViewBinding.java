/*
 * Connects PsychologyFragment's image, pager and indicator fields from the inflated layout, and
 * sends taps on the share view to onClick(View) with that view. unbind() nulls the fields and
 * removes the listener. The share view is kept only in shareView because no field receives it.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @desc：心理
 */
public class PsychologyFragment_ViewBinding implements Unbinder {
    private PsychologyFragment target;

    private View shareView;

    public PsychologyFragment_ViewBinding(final PsychologyFragment target, View source) {
        this.target = target;

        View view;
        target.imageViewFour = Utils.findRequiredViewAsType(source, R.id.image_view_four, "field 'imageViewFour'", ImageView.class);
        target.psyViewpager = Utils.findRequiredViewAsType(source, R.id.main_psychpl__viewp, "field 'psyViewpager'", ViewPager.class);
        target.psyMagic = Utils.findRequiredViewAsType(source, R.id.main_psychpl_magcin, "field 'psyMagic'", MagicIndicator.class);
        // The share view is looked up only for its click; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.psy_main_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, and onClick() switches on its id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PsychologyFragment target = this.target;
        // A second unbind() throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewFour = null;
        target.psyViewpager = null;
        target.psyMagic = null;

        // Removing the listener stops the share view from keeping a reference to the listener and
        // so to the fragment.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
