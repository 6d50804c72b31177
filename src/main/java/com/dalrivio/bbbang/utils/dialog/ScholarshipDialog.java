/*
 * Centered dialog from dialog_scholarship with an action text and a close image; setOpenwx writes
 * the action text, getOpenwx and getClose hand both views out, and no listener is set here.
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

public class ScholarshipDialog extends BaseDialog {
    private TextView openwx;
    private ImageView close;//关闭
    public ScholarshipDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        openwx = (TextView) findViewById(R.id.dialog_schol_openwx);
        close = (ImageView) findViewById(R.id.dialog_schol_close);
    }

    public void initdata(){

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Throws a NullPointerException if called before initView has bound openwx, so call it only
     * after the dialog's views are set up.
     */
    public void setOpenwx(String wx) {
        openwx.setText(wx);
    }

    public TextView getOpenwx() {
        return openwx;
    }

    public ImageView getClose() {
        return close;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_scholarship;
    }
}
