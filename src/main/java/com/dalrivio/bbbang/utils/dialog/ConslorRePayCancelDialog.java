/*
 * Centred dialog on the dialog_form_forward layout with a content text view and two action text
 * views. initView finds them, and getters expose them so the caller sets the message and both
 * click handlers.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

/**
 * 订单 退款弹窗
 */
public class ConslorRePayCancelDialog extends BaseDialog {

    TextView sureTv, contentTv, cancelTv;

    public ConslorRePayCancelDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        // The field names do not follow the ids: sureTv comes from form_forward_getper and
        // cancelTv from form_forward_know, so check the layout before swapping them.
        contentTv = findViewById(R.id.form_forward_content);
        sureTv = findViewById(R.id.form_forward_getper);
        cancelTv = findViewById(R.id.form_forward_know);
    }

    public TextView getSureTv() {
        return sureTv;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    public TextView getCancelTv() {
        return cancelTv;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_form_forward;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }
}
