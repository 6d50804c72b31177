/*
 * Looks up the list, the refresh layout and the empty-state image in the given root and assigns
 * them to the fragment's fields. A missing id throws. unbind clears the three fields again and can
 * run only once.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeConsultFragment_ViewBinding implements Unbinder {
    private HomeConsultFragment target;

    public HomeConsultFragment_ViewBinding(HomeConsultFragment target, View source) {
        this.target = target;

        target.homeConslorRecycle = Utils.findRequiredViewAsType(source, R.id.home_conslor_recycle, "field 'homeConslorRecycle'", RecyclerView.class);
        target.myComsultRefresh = Utils.findRequiredViewAsType(source, R.id.my_comsult_refresh, "field 'myComsultRefresh'", SmartRefreshLayout.class);
        target.homeConsultEmpty = Utils.findRequiredViewAsType(source, R.id.home_consult_empty, "field 'homeConsultEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeConsultFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeConslorRecycle = null;
        target.myComsultRefresh = null;
        target.homeConsultEmpty = null;
    }
}
