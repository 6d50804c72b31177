/*
 * Binds PayResultActivity's submit button and two message text views to views found by id. Clicks
 * on the button go to onViewClicked through a debounced listener. unbind nulls the three fields,
 * removes the listener and drops the activity reference.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    /**
     * Kept so unbind can detach its click listener.
     */
    private View tvAddinfoSubmitView;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // The activity window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if no view has this id, naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tv_addinfo_submit, "field 'tvAddinfoSubmit' and method 'onViewClicked'");
        target.tvAddinfoSubmit = Utils.castView(view, R.id.tv_addinfo_submit, "field 'tvAddinfoSubmit'", TextView.class);
        tvAddinfoSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.payResultContent = Utils.findRequiredViewAsType(source, R.id.pay_result_content, "field 'payResultContent'", TextView.class);
        target.payResultContent0 = Utils.findRequiredViewAsType(source, R.id.pay_result_content0, "field 'payResultContent0'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddinfoSubmit = null;
        target.payResultContent = null;
        target.payResultContent0 = null;

        // Detaching the listener stops the button from holding the activity.
        tvAddinfoSubmitView.setOnClickListener(null);
        tvAddinfoSubmitView = null;
    }
}
