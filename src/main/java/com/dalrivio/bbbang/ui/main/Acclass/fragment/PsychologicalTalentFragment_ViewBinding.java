/*
 * Connects PsychologicalTalentFragment's three views from the inflated layout and sends taps on
 * the unavailable layout to its onClick(). unbind() undoes all of this. The unavaiable_layout view
 * is both the llUnnet field and the click source, so it is also kept in llUnnetView, which lets
 * unbind() detach the listener.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @desc：成为心理达人
 */
public class PsychologicalTalentFragment_ViewBinding implements Unbinder {
    private PsychologicalTalentFragment target;

    private View llUnnetView;

    public PsychologicalTalentFragment_ViewBinding(final PsychologicalTalentFragment target, View source) {
        this.target = target;

        View view;
        // The view is found once as a plain View, so it can be cast for the field and also kept to
        // carry the click listener.
        view = Utils.findRequiredView(source, R.id.unavaiable_layout, "field 'llUnnet' and method 'onClick'");
        target.llUnnet = Utils.castView(view, R.id.unavaiable_layout, "field 'llUnnet'", LinearLayout.class);
        llUnnetView = view;
        // Butter Knife's debouncing listener filters rapid repeated taps before it calls the
        // fragment's onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recycleMainAcclass = Utils.findRequiredViewAsType(source, R.id.recycle_main_acclass, "field 'recycleMainAcclass'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_main_acclass, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PsychologicalTalentFragment target = this.target;
        // A second unbind() throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llUnnet = null;
        target.recycleMainAcclass = null;
        target.refreshLayout = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        llUnnetView.setOnClickListener(null);
        llUnnetView = null;
    }
}
