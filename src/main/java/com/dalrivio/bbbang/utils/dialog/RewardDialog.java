/*
 * Centered two-button dialog from reward_dialog with a description line: setDesc writes the text,
 * the tv_bottom button dismisses the dialog itself, and the tv_bottom1 button is exposed for the
 * caller to wire.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class RewardDialog extends BaseDialog {

     TextView desc,qx,qr;
    public RewardDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        desc = (TextView) findViewById(R.id.tv_desc);
        qx = (TextView) findViewById(R.id.tv_bottom);
        qr = (TextView) findViewById(R.id.tv_bottom1);
        // This closes through dismiss(), unlike the cancel() used by the other dialogs in this
        // package.
        qx.setOnClickListener((v)->dismiss());

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Throws a NullPointerException if called before initView, because desc is still null then.
     */
    public void setDesc(String s) {
        desc.setText(s);
    }


    public TextView getTvZx() {
        return qx;
    }

    public TextView getTvBuy() {
        return qr;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.reward_dialog;
    }
}
