/*
 * Centered dialog from dialog_youxui_senoir with a title text and two choice texts bound to
 * student_ok and student_no, all bound in initView and returned through getters with no listeners
 * set here.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class SenoirYouxuiWorkDialog extends BaseDialog {
    private TextView dialog_couser_tiao,leave_dialog_qu,student_tit;
    public SenoirYouxuiWorkDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        // Field names differ from the ids: dialog_couser_tiao is bound to student_ok and
        // leave_dialog_qu to student_no, so those getters return these views.
        dialog_couser_tiao = (TextView) findViewById(R.id.student_ok);
        leave_dialog_qu = (TextView) findViewById(R.id.student_no);
        student_tit = (TextView) findViewById(R.id.student_tit);
    }

    public void initdata(){

    }




    @Override
    public void onClick(View v) {

    }

    public TextView getStudent_tit() {
        return student_tit;
    }

    public TextView getDialog_couser_tiao() {
        return dialog_couser_tiao;
    }

    public TextView getLeave_dialog_qu() {
        return leave_dialog_qu;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_youxui_senoir;
    }
}
