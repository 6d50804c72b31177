/*
 * Centered dialog with layout dialog_cousre_job holding two TextViews, item_dialog_ok and
 * item_tishiyu, both returned for the caller to set text and clicks on.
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

public class CousreSubmitDialog extends BaseDialog {
    private TextView dialog_couser_tiao;
    private TextView item_tishiyu;


    public CousreSubmitDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        // dialog_couser_tiao is bound to item_dialog_ok, not to an id with its own name, so
        // getDialog_couser_tiao returns that view.
        dialog_couser_tiao = (TextView) findViewById(R.id.item_dialog_ok);
        item_tishiyu = (TextView) findViewById(R.id.item_tishiyu);
    }

    public void initdata() {

    }

    public TextView getDialog_couser_tiao() {
        return dialog_couser_tiao;
    }

    public TextView getItem_tishiyu() {
        return item_tishiyu;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_cousre_job;
    }

    @Override
    public void onClick(View v) {

    }
}
