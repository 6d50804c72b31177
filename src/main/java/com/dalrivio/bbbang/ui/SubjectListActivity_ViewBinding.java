/*
 * Binds SubjectListActivity's refresh layout and list by id into its fields and clears them on
 * unbind. A missing id fails binding, and a second unbind throws because target is already null.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectListActivity_ViewBinding implements Unbinder {
    private SubjectListActivity target;

    public SubjectListActivity_ViewBinding(SubjectListActivity target) {
        // Searches from the decor view, so the activity's content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
        this.target = target;

        target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleMainDefault'", RecyclerView.class);
        target.refreshRefreshDefault = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshRefreshDefault'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SubjectListActivity target = this.target;
        // A repeated unbind is caught here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleMainDefault = null;
        target.refreshRefreshDefault = null;
    }
}
