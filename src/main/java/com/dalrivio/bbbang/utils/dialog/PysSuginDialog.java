/*
 * Centered dialog from dialog_psy_sugin showing the consult_qr_code image, four text views and a
 * close image; initView binds them all and wires close to cancel(), and the getters let the caller
 * load the image and set the texts before showing it.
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

public class PysSuginDialog extends BaseDialog {

    ImageView codeImg;
    /**
     * Each of these is null until initView runs; paySuccTv binds pay_success_tv, while the other
     * three bind consult_sugin_ ids.
     */
    TextView scanTv,paySuccTv,psyContent,psyTip;
    ImageView dialog_close;
    public PysSuginDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        codeImg = findViewById(R.id.consult_qr_code);
        scanTv = findViewById(R.id.consult_sugin_scan);
        dialog_close = findViewById(R.id.consult_sugin_close);
        paySuccTv = findViewById(R.id.pay_success_tv);
        psyContent = findViewById(R.id.consult_sugin_tv);
        psyTip = findViewById(R.id.consult_sugin_tip);
        // dialog_close has no getter, so this listener is the only behaviour it has, and it
        // cancels the dialog.
        dialog_close.setOnClickListener((v)->cancel());
    }

    public void initdata(){

    }

    public ImageView getCodeImg() {
        return codeImg;
    }

    public TextView getScanTv() {
        return scanTv;
    }

    public TextView getPaySuccTv() {
        return paySuccTv;
    }

    public TextView getPsyContent() {
        return psyContent;
    }

    public TextView getPsyTip() {
        return psyTip;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_sugin;
    }

    @Override
    public void onClick(View v) {

    }
}
