/*
 * Centred dialog built from dialog_home_vip_joingroup with one text view, looked up in initView
 * and returned by getAddx so the caller can attach the join action. This class wires nothing
 * itself, and the getter returns null before initView has run.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class HomeVipJoinGroupDialog extends BaseDialog {


    private TextView addx;


    public HomeVipJoinGroupDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {



       addx = findViewById(R.id.dialog_joingroup_addwx);

    }


    public TextView getAddx() {
        return addx;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_home_vip_joingroup;
    }

    public void initdata() {

    }
}
