/*
 * Centered dialog built from dialog_psy_class_noupdate that finds a cancel text, an icon and a
 * content text and hands them out through getters. Callers set the image, message and cancel
 * action themselves; the dialog's own onClick does nothing.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class PsyClassNoUpdateDialog extends BaseDialog {
    TextView psyClassCancel;
    ImageView psyIcon;
    TextView psyContent;

    public PsyClassNoUpdateDialog(@NonNull Activity context) {
        super(context, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        psyClassCancel = findViewById(R.id.tv_psy_class_cancel);
        psyIcon = findViewById(R.id.psy_class_noupdata_icon);
        psyContent = findViewById(R.id.tv_psy_class_img);

    }

    /**
     * All three getters return null until initView has run.
     */
    public ImageView getPsyIcon() {
        return psyIcon;
    }

    public TextView getPsyContent() {
        return psyContent;
    }

    public TextView getPsyClassCancel() {
        return psyClassCancel;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_class_noupdate;
    }
}
