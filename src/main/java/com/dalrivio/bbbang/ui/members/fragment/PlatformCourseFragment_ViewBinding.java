/*
 * Assigns PlatformCourseFragment's three view fields from the inflated layout and clears them on
 * unbind. Each lookup throws if its id is missing or the view is of another type.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformCourseFragment_ViewBinding implements Unbinder {
    private PlatformCourseFragment target;


    /**
     * view is the inflated root that each id is looked up in.
     */
    public PlatformCourseFragment_ViewBinding(PlatformCourseFragment target, View view) {
        this.target = target;

        target.itemRaedEmpty = Utils.findRequiredViewAsType(view, R.id.item_raed_empty, "field 'itemRaedEmpty'", ImageView.class);
        target.platformRecyc = Utils.findRequiredViewAsType(view, R.id.platform_recyc, "field 'platformRecyc'", RecyclerView.class);
        target.platformSmart = Utils.findRequiredViewAsType(view, R.id.platform_smart, "field 'platformSmart'", SmartRefreshLayout.class);
    }


    @Override
    public void unbind() {
        PlatformCourseFragment target = this.target;
        // The first unbind nulls target, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemRaedEmpty = null;
        target.platformRecyc = null;
        target.platformSmart = null;
    }
}
