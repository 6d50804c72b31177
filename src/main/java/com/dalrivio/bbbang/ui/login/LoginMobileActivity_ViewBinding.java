/*
 * Wires LoginMobileActivity to its layout. The constructor looks up the number field and the next
 * and back views, and routes their clicks through debounced listeners to onViewClicked, which
 * switches on the view id. The clickable views are kept here only so unbind can detach them later.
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
 * Binds the number field and the next/back buttons of LoginMobileActivity.
 */
public class LoginMobileActivity_ViewBinding implements Unbinder {
    private LoginMobileActivity target;
    private View viewNext;
    private View viewBack;

    /**
     * Uses the window's decor view as the root in which every id is looked up.
     */
    public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes ButterKnife throw, and the quoted text names the field in that error.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_phone_next, "field 'tvLoginPhoneNext' and method 'onViewClicked'");
        target.tvLoginPhoneNext = Utils.castView(view, R.id.tv_login_phone_next, "field 'tvLoginPhoneNext'", TextView.class);
        viewNext = view;
        // The debouncing listener drops a repeat tap that arrives before the main thread's next
        // turn, so a double tap sends one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back view has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_login_phone_back, "method 'onViewClicked'");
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
        LoginMobileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.tvLoginPhoneNext = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // captured.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
