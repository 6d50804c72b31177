/*
 * Binds ScholarShipActivity's two amount TextViews, empty view, list and refresh layout to views
 * found under a root view, and routes clicks on schol_duihuan_tv to onViewClicked(View). The
 * one-argument constructor looks views up in the window's decor view, so the content view must
 * already be set. unbind() nulls the five fields and removes the one listener, and a second call
 * throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScholarShipActivity_ViewBinding implements Unbinder {
    private ScholarShipActivity target;

    /**
     * Kept only so that unbind() can remove the click listener from this view.
     */
    private View view7f0a0c95;

    public ScholarShipActivity_ViewBinding(ScholarShipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScholarShipActivity_ViewBinding(final ScholarShipActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, with the
        // quoted description in the message.
        target.scholMoneyNum = Utils.findRequiredViewAsType(source, R.id.schol_money_num, "field 'scholMoneyNum'", TextView.class);
        target.useredMoneyNum = Utils.findRequiredViewAsType(source, R.id.usered_money_num, "field 'useredMoneyNum'", TextView.class);
        target.scholEmptyRealte = Utils.findRequiredViewAsType(source, R.id.schol_empty_realte, "field 'scholEmptyRealte'", LinearLayout.class);
        target.scholArshipRecycleview = Utils.findRequiredViewAsType(source, R.id.schol_arship_recycleview, "field 'scholArshipRecycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.schol_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // This view has no field on the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.schol_duihuan_tv, "method 'onViewClicked'");
        view7f0a0c95 = view;
        // ButterKnife's DebouncingOnClickListener ignores taps until it re-enables itself on a
        // later main-thread message, so a fast double tap opens the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the guard field is cleared, so its fields can
        // still be nulled afterwards.
        ScholarShipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scholMoneyNum = null;
        target.useredMoneyNum = null;
        target.scholEmptyRealte = null;
        target.scholArshipRecycleview = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        view7f0a0c95.setOnClickListener(null);
        view7f0a0c95 = null;
    }
}
