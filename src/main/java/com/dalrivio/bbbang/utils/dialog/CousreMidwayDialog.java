/*
 * Dialog with layout dialog_cousre_midway and two TextView actions, bound to ids of the same names
 * and handed out through getters for the caller to wire. It passes Gravity.TOP to BaseDialog
 * instead of Gravity.CENTER.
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

public class CousreMidwayDialog extends BaseDialog {

    private TextView dialog_couser_tiao;
    private TextView dialog_couser_miday;

    public CousreMidwayDialog(@NonNull Activity activity) {
        // Gravity.TOP is passed where most dialogs in this package pass CENTER; the other
        // arguments match theirs.
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 0, -1);
    }

    @Override
    public void initView() {
        dialog_couser_tiao = (TextView) findViewById(R.id.dialog_couser_tiao);
        dialog_couser_miday = (TextView) findViewById(R.id.dialog_couser_miday);
    }

    public void initdata() {

    }

    /**
     * Both getters return null until initView has run.
     */
    public TextView getDialog_couser_tiao() {
        return dialog_couser_tiao;
    }

    public TextView getDialog_couser_miday() {
        return dialog_couser_miday;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_cousre_midway;
    }

    @Override
    public void onClick(View v) {

    }
}
