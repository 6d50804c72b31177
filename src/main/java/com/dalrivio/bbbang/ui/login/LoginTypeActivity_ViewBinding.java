/*
 * Wires LoginTypeActivity to its layout. It binds the agreement text view and attaches one shared
 * debounced listener to four clickable views. Every tap is forwarded to onViewClicked, which tells
 * the buttons apart by the view id. unbind clears the field, detaches the listeners and may run
 * only once.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

/**
 * Binds the agreement text and the four buttons of LoginTypeActivity; all buttons call
 * onViewClicked.
 */
public class LoginTypeActivity_ViewBinding implements Unbinder {
    private LoginTypeActivity target;
    private View viewClose;
    private View viewOnekey;
    private View viewWechat;
    private View viewMobile;

    public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
        this.target = target;

        // A missing id makes ButterKnife throw an error that names the field.
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_type_agreement, "field 'tvAgreement'", TextView.class);
        // One listener instance serves all four views; the view that was tapped arrives as the
        // clicked argument.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        // None of these four views has a field in the activity; they are kept here only so unbind
        // can detach them.
        viewClose = Utils.findRequiredView(source, R.id.iv_login_type_close, "method 'onViewClicked'");
        viewClose.setOnClickListener(listener);
        viewOnekey = Utils.findRequiredView(source, R.id.tv_login_type_onekey, "method 'onViewClicked'");
        viewOnekey.setOnClickListener(listener);
        viewWechat = Utils.findRequiredView(source, R.id.tv_login_type_wechat, "method 'onViewClicked'");
        viewWechat.setOnClickListener(listener);
        viewMobile = Utils.findRequiredView(source, R.id.tv_login_type_mobile, "method 'onViewClicked'");
        viewMobile.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        LoginTypeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreement = null;

        // Removing the listeners drops the reference to the activity that the shared listener
        // captured.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOnekey.setOnClickListener(null);
        viewOnekey = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewMobile.setOnClickListener(null);
        viewMobile = null;
    }
}
