/*
 * Binds the RecyclerView and SmartRefreshLayout fields of CourseBannerListActivity from a root
 * view and clears them on unbind. No click listeners are attached, so unbinding only nulls the two
 * fields.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseBannerListActivity_ViewBinding implements Unbinder {
    private CourseBannerListActivity target;

    /**
     * The decor view is the search root, so the layout must be set before this runs.
     */
    public CourseBannerListActivity_ViewBinding(CourseBannerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseBannerListActivity_ViewBinding(CourseBannerListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recyclerView'", RecyclerView.class);
        target.refreshUniverPsy = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshUniverPsy'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseBannerListActivity target = this.target;
        // Because target is cleared on the first call, unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshUniverPsy = null;
    }
}
