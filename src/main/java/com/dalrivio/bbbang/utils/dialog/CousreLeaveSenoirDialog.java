/*
 * Same shape as CousreLeaveDialog but with layout dialog_cousre_leave_senoir, where the two
 * actions have the ids student_ok and student_no. The views are exposed through getters for the
 * caller to wire.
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

public class CousreLeaveSenoirDialog extends BaseDialog {
    private TextView dialog_couser_tiao;
    private TextView leave_dialog_qu;

    public CousreLeaveSenoirDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        // dialog_couser_tiao holds student_ok and leave_dialog_qu holds student_no, so
        // getDialog_couser_tiao returns the ok view and getLeave_dialog_qu returns the no view.
        dialog_couser_tiao = (TextView) findViewById(R.id.student_ok);
        leave_dialog_qu = (TextView) findViewById(R.id.student_no);
    }

    public void initdata() {

    }

    public TextView getDialog_couser_tiao() {
        return dialog_couser_tiao;
    }

    public TextView getLeave_dialog_qu() {
        return leave_dialog_qu;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_cousre_leave_senoir;
    }

    @Override
    public void onClick(View v) {

    }
}
