/*
 * Centred promotional dialog showing a main image and a close image, both exposed to the caller.
 * Nothing is wired or loaded here, so the caller must load the image and make the close image
 * dismiss the dialog. The getters return null before initView runs.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class HomePageDialog extends BaseDialog {
    private ImageView mainImg;
    private ImageView close_img;

    public HomePageDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        mainImg = findViewById(R.id.main_img);
        close_img = findViewById(R.id.dialog_close);

    }

    public ImageView getMainImg() {
        return mainImg;
    }

    public ImageView getClose_img() {
        return close_img;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.homepage_dialog;
    }


}
