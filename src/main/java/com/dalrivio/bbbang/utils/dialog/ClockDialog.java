/*
 * Shows a poster bitmap in a centred dialog on the dialog_clock_course layout, with a close icon
 * plus a download view and two share views. Closing is handled internally by cancel. The download
 * and share views are handed out for the caller to wire, and the poster is supplied through
 * setPostImg.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ClockDialog extends BaseDialog {

    private ImageView postImg,downImg, shareImg;

    private LinearLayout shareCirle;

    public ClockDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initView() {

        // Kept only as a local; once its listener cancels the dialog, no getter exposes it.
        ImageView dialogclose = findViewById(R.id.dialog_close);
        postImg = findViewById(R.id.poster_img);
        downImg = findViewById(R.id.clock_down_img);
        shareImg = findViewById(R.id.clock_share_wx);
        shareCirle = findViewById(R.id.clock_share_circle);

        dialogclose.setOnClickListener(v -> cancel());


    }


    /**
     * Needs initView to have run first; otherwise postImg is null and this throws.
     */
    public void setPostImg(Bitmap postImgUrl) {
       postImg.setImageBitmap(postImgUrl);
    }

    public ImageView getDownImg() {
        return downImg;
    }

    public ImageView getShareImg() {
        return shareImg;
    }

    public LinearLayout getShareCirle() {
        return shareCirle;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_clock_course;
    }

    @Override
    public void onClick(View v) {

    }


}
