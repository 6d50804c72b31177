/*
 * Wires NBindingMobileActivity to its layout. It sets the number field and the next button on the
 * activity, and gives the next, skip and back views their own debounced listeners that forward to
 * onViewClicked. Those three views are also stored here, so unbind can detach the listeners, null
 * the activity fields and throw if it runs a second time.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

/**
 * Binds NBindingMobileActivity to the ids of the shared a_bindingmobile layout.
 */
public class NBindingMobileActivity_ViewBinding implements Unbinder {
    private NBindingMobileActivity target;
    private View viewNext;
    private View viewSkip;
    private View viewBack;

    public NBindingMobileActivity_ViewBinding(NBindingMobileActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public NBindingMobileActivity_ViewBinding(final NBindingMobileActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes ButterKnife throw an error that names the field.
        target.etBindingMobile = Utils.findRequiredViewAsType(source, R.id.et_binding_mobile, "field 'etBindingMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_binding_mobilelogin, "field 'tvBindingMobilelogin' and method 'onViewClicked'");
        // castView checks the view's type, so this one view serves both as the activity field and
        // as the click source.
        target.tvBindingMobilelogin = Utils.castView(view, R.id.tv_binding_mobilelogin, "field 'tvBindingMobilelogin'", TextView.class);
        viewNext = view;
        // The debouncing listener drops a repeat tap before the main thread's next turn, so a
        // double tap starts one number check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The skip view has no field in the activity; it is looked up only for its click handler.
        view = Utils.findRequiredView(source, R.id.skip_tv, "method 'onViewClicked'");
        viewSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back arrow, like skip, is looked up only for its click handler.
        view = Utils.findRequiredView(source, R.id.building_mobile_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NBindingMobileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBindingMobile = null;
        target.tvBindingMobilelogin = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // captured.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewSkip.setOnClickListener(null);
        viewSkip = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
