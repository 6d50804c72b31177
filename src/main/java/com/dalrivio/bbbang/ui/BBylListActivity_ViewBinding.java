/*
 * Wires the bound fields of BBylListActivity to views under a given root and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Every lookup is
 * required, so a missing id or a wrong view type fails during binding instead of leaving a null
 * field.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BBylListActivity_ViewBinding implements Unbinder {
    private BBylListActivity target;

    public BBylListActivity_ViewBinding(BBylListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BBylListActivity_ViewBinding(BBylListActivity target, View source) {
        this.target = target;

        // Each description string names its field, so a failed lookup reports which binding broke.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMainItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_item_title, "field 'tvMainItemTitle'", TextView.class);
        target.tvMainItemSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_main_item_subtitle, "field 'tvMainItemSubtitle'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_main_item, "field 'll'", LinearLayout.class);
        target.tvMainItemMore = Utils.findRequiredViewAsType(source, R.id.tv_main_item_more, "field 'tvMainItemMore'", TextView.class);
        target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_main_default, "field 'recycleMainDefault'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BBylListActivity target = this.target;
        // A second unbind throws. target is cleared before the fields, so any later call sees the
        // bindings as already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.tvMainItemTitle = null;
        target.tvMainItemSubtitle = null;
        target.ll = null;
        target.tvMainItemMore = null;
        target.recycleMainDefault = null;
    }
}
