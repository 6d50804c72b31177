/*
 * Binds LabelInfoActivity's list, title and back image from a root view, and routes clicks on the
 * back image through a debouncing listener to onViewClicked. unbind nulls the three fields and
 * removes that listener.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class LabelInfoActivity_ViewBinding implements Unbinder {
    private LabelInfoActivity target;

    private View view7f090315;

    public LabelInfoActivity_ViewBinding(LabelInfoActivity target) {
        // The decor view is the search root, so setView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LabelInfoActivity_ViewBinding(final LabelInfoActivity target, View source) {
        this.target = target;

        View view;
        target.recycleRefreshDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleRefreshDefault'", RecyclerView.class);
        target.lableTitle = Utils.findRequiredViewAsType(source, R.id.tv_lable_detail_name, "field 'lableTitle'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both for
        // the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.lable_info_back, "field 'lableInfoBack' and method 'onViewClicked'");
        target.lableInfoBack = Utils.castView(view, R.id.lable_info_back, "field 'lableInfoBack'", ImageView.class);
        // Held so that unbind can detach the listener from this same view.
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LabelInfoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws rather than repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleRefreshDefault = null;
        target.lableTitle = null;
        target.lableInfoBack = null;

        view7f090315.setOnClickListener(null);
        view7f090315 = null;
    }
}
