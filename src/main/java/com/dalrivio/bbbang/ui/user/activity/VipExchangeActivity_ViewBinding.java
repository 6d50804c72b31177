/*
 * Binds VipExchangeActivity's commit button, code field and web view to its fields and forwards
 * debounced button clicks to onBtnClick. unbind clears the fields and the button's listener, and
 * it can run only once.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class VipExchangeActivity_ViewBinding implements Unbinder {
    private VipExchangeActivity target;

    /**
     * Keeps the button only so unbind can detach its click listener.
     */
    private View view7f0a00f5;

    public VipExchangeActivity_ViewBinding(VipExchangeActivity target) {
        // Uses the decor view as root, which works because the activity calls ButterKnife.bind
        // after setContentWithTitle has set the layout.
        this(target, target.getWindow().getDecorView());
    }

    public VipExchangeActivity_ViewBinding(final VipExchangeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mImgCommit' and method 'onBtnClick'");
        target.mImgCommit = Utils.castView(view, R.id.btn_commit, "field 'mImgCommit'", TextView.class);
        view7f0a00f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
        // Neither of these views handles clicks, so each is only found and cast.
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", AppCompatEditText.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.vipView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        VipExchangeActivity target = this.target;
        // A repeated unbind finds a null target and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgCommit = null;
        target.mEditCode = null;
        target.mWebView = null;

        view7f0a00f5.setOnClickListener(null);
        view7f0a00f5 = null;
    }
}
