/*
 * Centered dialog built from the dialog_menbersuccers layout that finds a close image and a
 * member_qianw text view and exposes both. All click handling is left to the caller, because
 * onClick and initdata are empty.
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

public class MembersuccerDialog extends BaseDialog {
    private ImageView member_close;
    private TextView member_qianw;

    public MembersuccerDialog(@NonNull Activity context) {
        super(context, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initView() {
        member_close = findViewById(R.id.member_close);
        member_qianw = findViewById(R.id.member_qianw);
    }

    /**
     * Both getters return null before initView runs; callers set listeners or text on the returned
     * views.
     */
    public TextView getMemberQianw() {
        return member_qianw;
    }

    public ImageView getmenberClose() {
        return member_close;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_menbersuccers;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View pView) {

    }
}
