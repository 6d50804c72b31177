/*
 * Binds ScholLableActivity's list, refresh layout and empty image to views found under a root
 * view, and nulls them in unbind(). No click listeners are involved. The one-argument constructor
 * looks views up in the window's decor view, and a second unbind() throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScholLableActivity_ViewBinding implements Unbinder {
    private ScholLableActivity target;

    public ScholLableActivity_ViewBinding(ScholLableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScholLableActivity_ViewBinding(ScholLableActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout must contain all three.
        target.lableRecycleview = Utils.findRequiredViewAsType(source, R.id.lable_recycleview, "field 'lableRecycleview'", RecyclerView.class);
        target.lablelistFresh = Utils.findRequiredViewAsType(source, R.id.lablelist_fresh, "field 'lablelistFresh'", SmartRefreshLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScholLableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lableRecycleview = null;
        target.lablelistFresh = null;
        target.emptyImg = null;
    }
}
