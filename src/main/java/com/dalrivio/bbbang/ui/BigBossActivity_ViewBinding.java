/*
 * Binds the single RecyclerView field of BigBossActivity from a given root, or from the window's
 * decor view, and nulls it on unbind, which throws if it is called twice.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class BigBossActivity_ViewBinding implements Unbinder {
    private BigBossActivity target;

    public BigBossActivity_ViewBinding(BigBossActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BigBossActivity_ViewBinding(BigBossActivity target, View source) {
        this.target = target;

        // Binding fails at once if the layout lacks this id or the view is not a RecyclerView.
        target.recycleRefreshDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleRefreshDefault'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BigBossActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleRefreshDefault = null;
    }
}
