/*
 * Bottom-anchored dialog with layout item_yanse_show and three TextView options, item_red,
 * item_huang and item_lv. Each is returned through a getLeave_ getter for the caller to wire. The
 * getters return null until initView has run, and the dialog itself handles no clicks.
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

public class CousresYanSeDialog extends BaseDialog {
    private TextView item_red;
    private TextView item_huang;
    private TextView item_lv;

    public CousresYanSeDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, -1);
    }

    @Override
    public void initView() {
        item_red = (TextView) findViewById(R.id.item_red);
        item_huang = (TextView) findViewById(R.id.item_huang);
        item_lv = (TextView) findViewById(R.id.item_lv);
    }

    public void initdata() {

    }

    /**
     * getLeave_red, getLeave_huang and getLeave_lv return item_red, item_huang and item_lv, in
     * that order.
     */
    public TextView getLeave_red() {
        return item_red;
    }

    public TextView getLeave_huang() {
        return item_huang;
    }

    public TextView getLeave_lv() {
        return item_lv;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.item_yanse_show;
    }

    @Override
    public void onClick(View v) {

    }
}
