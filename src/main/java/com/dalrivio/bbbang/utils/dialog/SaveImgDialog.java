/*
 * Bottom-anchored sheet from dialog_psy_saveimg with a save action and a cancel action; cancel is
 * wired here to cancel() and has no getter, while getSaveImg returns the save action for the
 * caller to attach.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class SaveImgDialog extends BaseDialog{

    TextView saveImg,saveImgCancel;

    public SaveImgDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        saveImg = findViewById(R.id.tv_psy_save_img);
        saveImgCancel = findViewById(R.id.tv_psy_save_img_cancel);
        saveImgCancel.setOnClickListener((v)->cancel());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Null until initView binds tv_psy_save_img.
     */
    public TextView getSaveImg() {
        return saveImg;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_saveimg;
    }

}
