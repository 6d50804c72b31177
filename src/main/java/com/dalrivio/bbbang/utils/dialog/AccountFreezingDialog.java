/*
 * Centred notice dialog on the dialog_user_accountfreezing layout. initView finds two text views:
 * the first is handed to callers by getter, and the second is filled through setContent.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class AccountFreezingDialog extends BaseDialog {


    private TextView ccountfrzingtv;
    private TextView content;

    public AccountFreezingDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initView() {

        ccountfrzingtv = findViewById(R.id.live_accountfreezing_tv);

        content = findViewById(R.id.live_accountfreezing_content_tv);


    }


    public TextView getCcountfrzingtv() {
        return ccountfrzingtv;
    }


    /**
     * Writes straight into the view found by initView, so calling this before initView has run
     * throws a NullPointerException.
     */
    public void setContent(String contentstr) {
        content.setText(contentstr);
    }


    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_user_accountfreezing;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }


}
