/*
 * Top-anchored dialog with layout item_screenshots_show holding an ImageView and a RelativeLayout.
 * They are handed out through getters whose names differ from the fields: getDialog_img returns
 * jie_ing and getLeave_fankui returns jie_fankiu. The caller fills the image and wires the
 * layout's click.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class CousresCreenshotsDialog extends BaseDialog {

    private ImageView jie_ing;
    private RelativeLayout jie_fankiu;

    public CousresCreenshotsDialog(@NonNull Activity activity) {
        // Gravity.TOP, the same as CousreMidwayDialog.
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 0, -1);
    }

    @Override
    public void initView() {
        jie_ing = (ImageView) findViewById(R.id.jie_ing);
        jie_fankiu = (RelativeLayout) findViewById(R.id.jie_fankiu);
    }

    public void initdata() {

    }

    public ImageView getDialog_img() {
        return jie_ing;
    }

    public RelativeLayout getLeave_fankui() {
        return jie_fankiu;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.item_screenshots_show;
    }

    @Override
    public void onClick(View v) {

    }
}
