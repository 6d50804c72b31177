/*
 * Dialog with two RelativeLayout choices bound to course_evaluate_good and course_evaluate_bad and
 * returned through getters for the caller to wire. It passes Gravity.NO_GRAVITY to BaseDialog
 * rather than CENTER.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class CousregDialog extends BaseDialog {
    private RelativeLayout dialog_couser_ok;
    private RelativeLayout dialog_couser_no;

    public CousregDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY, 0, -1);
    }

    @Override
    public void initView() {
        // getDialog_couser_ok returns course_evaluate_good and getDialog_couser_no returns
        // course_evaluate_bad.
        dialog_couser_ok = (RelativeLayout) findViewById(R.id.course_evaluate_good);
        dialog_couser_no = (RelativeLayout) findViewById(R.id.course_evaluate_bad);
    }

    public void initdata() {

    }

    public RelativeLayout getDialog_couser_ok() {
        return dialog_couser_ok;
    }

    public RelativeLayout getDialog_couser_no() {
        return dialog_couser_no;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_cousre_guak;
    }

    @Override
    public void onClick(View v) {

    }
}
