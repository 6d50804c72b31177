/*
 * Centered dialog from dialog_signin_menber with one action text and a close image, both returned
 * through getters; neither is given a listener here, so closing the dialog from the image depends
 * on the caller.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class SigniMemberDialog extends BaseDialog{
    private TextView member_qianw;
    private ImageView member_close;
    public SigniMemberDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        member_close = (ImageView) findViewById(R.id.sig_member_close);
        member_qianw = (TextView) findViewById(R.id.sig_member_qianw);
    }

    public void initdata(){

    }



    @Override
    public void onClick(View v) {

    }

    public TextView getMemberQianw() {
        return member_qianw;
    }

    /**
     * Returns the sig_member_close image, or null if initView has not run; callers must spell the
     * name with the lower-case m as it stands.
     */
    public ImageView getmenberClose() {
        return member_close;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_signin_menber;
    }
}
