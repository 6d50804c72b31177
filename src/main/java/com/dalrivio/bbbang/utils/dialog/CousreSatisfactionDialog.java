/*
 * Centered dialog with layout dialog_satisfaction and three TextView actions, each bound to the id
 * of the same name. Each view is returned by its own getter for the caller to wire, and the dialog
 * itself reacts to no clicks.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class CousreSatisfactionDialog extends BaseDialog {
    private TextView tv_dialog_jieduan;
    private TextView tv_dialog_jieshu;
    private TextView tv_dialog_quxiao;

    public CousreSatisfactionDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        tv_dialog_jieduan = (TextView) findViewById(R.id.tv_dialog_jieduan);
        tv_dialog_jieshu = (TextView) findViewById(R.id.tv_dialog_jieshu);
        tv_dialog_quxiao = (TextView) findViewById(R.id.tv_dialog_quxiao);
    }

    public void initdata() {

    }

    /**
     * The three getters return null until initView has run.
     */
    public TextView getTv_dialog_jieshu() {
        return tv_dialog_jieshu;
    }

    public TextView getTv_dialog_quxiao() {
        return tv_dialog_quxiao;
    }

    public TextView getTv_dialog_jieduan() {
        return tv_dialog_jieduan;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_satisfaction;
    }

    @Override
    public void onClick(View v) {

    }
}
