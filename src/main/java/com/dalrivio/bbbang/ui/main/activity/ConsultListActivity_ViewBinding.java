/*
 * The constructor finds the refresh layout and the list under the given root and assigns them to
 * the activity's fields. unbind clears them and refuses a second call.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the list of ConsultListActivity.
 */
public class ConsultListActivity_ViewBinding implements Unbinder {
    private ConsultListActivity target;

    public ConsultListActivity_ViewBinding(ConsultListActivity target) {
        // Uses the activity's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultListActivity_ViewBinding(ConsultListActivity target, View source) {
        this.target = target;

        target.consultListRefresh = Utils.findRequiredViewAsType(source, R.id.consult_list_refresh, "field 'consultListRefresh'", SmartRefreshLayout.class);
        target.consultListRecycle = Utils.findRequiredViewAsType(source, R.id.consult_list_recycle, "field 'consultListRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsultListActivity target = this.target;
        // A second unbind throws rather than silently clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.consultListRefresh = null;
        target.consultListRecycle = null;
    }
}
