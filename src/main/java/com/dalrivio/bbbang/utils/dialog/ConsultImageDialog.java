/*
 * Centred dialog on the dialog_consult_work_image layout holding one image view, which the caller
 * gets through getBigimg to load the picture into.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConsultImageDialog extends BaseDialog {


    private ImageView bigimg;

    public ConsultImageDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initView() {

        bigimg = findViewById(R.id.dialog_bigimg);


    }


    /**
     * Null until initView has run; the dialog sets no image or click handling of its own.
     */
    public ImageView getBigimg() {
        return bigimg;
    }


    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_work_image;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }


}
