/*
 * Confirm-delete dialog built from dialog_delete_work that finds its views and exposes them. It
 * also exposes a separate title view, so a caller can set both a heading and a message. No
 * listeners are attached here, so the cancel and delete actions come from the caller, and the
 * getters return null before initView runs.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class DeleteWorkDialog extends BaseDialog {

    private TextView deletecanel;
    private TextView delete;
    private TextView titile;
    private TextView content;

    public DeleteWorkDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        deletecanel = findViewById(R.id.tv_delete_canel);
        delete = findViewById(R.id.tv_delete_tv);
        titile = findViewById(R.id.dialog_title);
        content = findViewById(R.id.tv_vippopup_title);
    }


    public TextView getDelete() {
        return delete;
    }


    public TextView getDeletecanel() {
        return deletecanel;
    }

    public TextView getTitile() {
        return titile;
    }

    public TextView getContent() {
        return content;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_delete_work;
    }

    public void initdata() {

    }
}
