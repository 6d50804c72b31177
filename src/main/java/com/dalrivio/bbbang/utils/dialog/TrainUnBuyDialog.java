/*
 * Centered dialog from the dialog_train_unbuy layout that binds only one action text and leaves
 * its click handling to the caller through getOpenwx.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class TrainUnBuyDialog extends BaseDialog {
    private TextView openwx;

    public TrainUnBuyDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_train_unbuy;
    }

    @Override
    public void initView() {
        openwx = findViewById(R.id.tv_vippopup_openwx);

    }


    /**
     * Needs initView to have run; before that openwx is null and setText throws
     * NullPointerException.
     */
    public void setOpenwx(String s) {
        openwx.setText(s);
    }

    public TextView getOpenwx() {
        return openwx;
    }

    public void initdata() {


    }

    @Override
    public void onClick(View v) {


    }
}
