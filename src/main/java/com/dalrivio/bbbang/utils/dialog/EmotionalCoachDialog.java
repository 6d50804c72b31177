/*
 * Centred dialog from emotional_coach_dialog that holds a close image and a rounded poster image
 * and exposes both to the caller. It sets no listener and no image itself, so closing and loading
 * the poster are done by whoever shows it. Both getters return null until initView has looked the
 * views up.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class EmotionalCoachDialog extends BaseDialog {


    ImageView closeImg;
    RoundAngleImageView postImg;


    public EmotionalCoachDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initView() {
        closeImg = findViewById(R.id.emotional_coach_close);
        postImg = findViewById(R.id.emotional_coach_img);
    }

    public ImageView getCloseImg() {
        return closeImg;
    }

    public RoundAngleImageView getPostImg() {
        return postImg;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.emotional_coach_dialog;
    }
}
