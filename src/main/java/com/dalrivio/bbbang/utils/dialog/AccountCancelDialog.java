/*
 * Centred confirmation dialog built on BaseDialog from the a_account_cancel layout. It only looks
 * up its OK text view and hands it out through a getter, so callers attach their own click
 * handling.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class AccountCancelDialog extends BaseDialog {


    TextView dialogok;

    public AccountCancelDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {


        dialogok = findViewById(R.id.dialog_ok);
    }


    @Override
    public int dialogLayoutId() {
        return R.layout.a_account_cancel;
    }

    public void initdata() {

    }

    /**
     * Returns null until initView has run, because that is the only place the field is set.
     */
    public TextView getDialogok() {
        return dialogok;
    }

    @Override
    public void onClick(View v) {

    }


}
