/*
 * Looks up the share icon, the list and the refresh layout in the given root and assigns them to
 * the fragment's fields. A missing id throws immediately. Share-icon clicks reach the fragment's
 * onClick through a debouncing listener, and unbind clears the fields and that listener.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultFragment_ViewBinding implements Unbinder {
    private ConsultFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view2131362316;

    public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.consult_main_share, "field 'consultMainShare' and method 'onClick'");
        target.consultMainShare = Utils.castView(view, R.id.consult_main_share, "field 'consultMainShare'", ImageView.class);
        view2131362316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {target.onClick(); }
        });
        target.consultMainRecycle = Utils.findRequiredViewAsType(source, R.id.consult_main_recycle, "field 'consultMainRecycle'", RecyclerView.class);
        target.consultMainRefresh = Utils.findRequiredViewAsType(source, R.id.consult_main_refresh, "field 'consultMainRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConsultFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.consultMainShare = null;
        target.consultMainRecycle = null;
        target.consultMainRefresh = null;

        view2131362316.setOnClickListener(null);
        view2131362316 = null;
    }
}
