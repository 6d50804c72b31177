/*
 * Centered dialog with layout dialog_cousre_leave and two TextView actions, exposed through
 * getters for the caller to wire. dialog_couser_tiao is bound to leave_dialog_liji, and
 * leave_dialog_qu to the id of the same name.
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

public class CousreLeaveDialog extends BaseDialog {
    private TextView dialog_couser_tiao;
    private TextView leave_dialog_qu;

    public CousreLeaveDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        dialog_couser_tiao = (TextView) findViewById(R.id.leave_dialog_liji);
        leave_dialog_qu = (TextView) findViewById(R.id.leave_dialog_qu);
    }

    public void initdata() {

    }

    /**
     * Both getters return null before initView, and the dialog takes no action on a click by
     * itself.
     */
    public TextView getDialog_couser_tiao() {
        return dialog_couser_tiao;
    }

    public TextView getLeave_dialog_qu() {
        return leave_dialog_qu;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_cousre_leave;
    }

    @Override
    public void onClick(View v) {

    }
}
