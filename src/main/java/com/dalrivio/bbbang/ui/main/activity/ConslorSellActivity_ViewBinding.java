/*
 * The constructor looks up the required views under the given root, stores the list into the
 * activity's field and routes taps on the consult button to onViewClicked. unbind undoes both
 * steps, and it works only once per binding.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

/**
 * Binds the image list and the consult button of ConslorSellActivity.
 */
public class ConslorSellActivity_ViewBinding implements Unbinder {
    private ConslorSellActivity target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View viewConsult;

    public ConslorSellActivity_ViewBinding(ConslorSellActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ConslorSellActivity_ViewBinding(final ConslorSellActivity target, View source) {
        this.target = target;

        // ButterKnife throws if the id is absent, and the quoted text names the field in the
        // message.
        target.conslorSellRecycle = Utils.findRequiredViewAsType(source, R.id.conslor_sell_recycle, "field 'conslorSellRecycle'", RecyclerView.class);
        viewConsult = Utils.findRequiredView(source, R.id.conslor_sell_consult, "method 'onViewClicked'");
        // The debouncing listener drops a repeat tap posted before the first is handled, so one
        // burst of taps opens one detail screen.
        viewConsult.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ConslorSellActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conslorSellRecycle = null;

        // Removing the listener releases the anonymous class, which holds the activity.
        viewConsult.setOnClickListener(null);
        viewConsult = null;
    }
}
