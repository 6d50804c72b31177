/*
 * Connects BindingMobileActivity's view fields to views found under a root view. Clicks on next,
 * skip and back go to its onViewClicked through debouncing listeners. The constructor must run
 * before the activity reads the fields, and unbind reverses every assignment and detaches all
 * three listeners.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class BindingMobileActivity_ViewBinding implements Unbinder {
    private BindingMobileActivity target;
    private View view2131821250;
    private View view2131821247;
    private View view2131821246;

    public BindingMobileActivity_ViewBinding(BindingMobileActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set;
        // BindingMobileActivity calls setView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public BindingMobileActivity_ViewBinding(final BindingMobileActivity target, View source) {
        this.target = target;

        View view;
        target.tvChangeShow = Utils.findRequiredViewAsType(source, R.id.tv_changemobile_show, "field 'tvChangeShow'", TextView.class);
        target.etBindingMobile = Utils.findRequiredViewAsType(source, R.id.et_binding_mobile, "field 'etBindingMobile'", EditText.class);
        // The string names the expected field and method and appears only in the error raised when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_binding_mobilelogin, "field 'tvBindingMobilelogin' and method 'onViewClicked'");
        target.tvBindingMobilelogin = Utils.castView(view, R.id.tv_binding_mobilelogin, "field 'tvBindingMobilelogin'", TextView.class);
        // Kept so unbind can detach this listener after the activity fields have been cleared.
        view2131821250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onViewClicked'");
        target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", TextView.class);
        view2131821247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'tv_binding'", TextView.class);
        // The back view gets a click listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.building_mobile_back, "method 'onViewClicked'");
        view2131821246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BindingMobileActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChangeShow = null;
        target.etBindingMobile = null;
        target.tvBindingMobilelogin = null;
        target.skipTv = null;
        target.tv_binding = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131821250.setOnClickListener(null);
        view2131821250 = null;
        view2131821247.setOnClickListener(null);
        view2131821247 = null;
        view2131821246.setOnClickListener(null);
        view2131821246 = null;
    }
}
