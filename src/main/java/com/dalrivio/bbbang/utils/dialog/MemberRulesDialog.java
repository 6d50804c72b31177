/*
 * Centered dialog built from the dialog_ruless layout that looks up one close image and hands it
 * to callers. Callers must wire the close action themselves, since onClick and initdata do
 * nothing.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class MemberRulesDialog extends BaseDialog {
    private ImageView check_in_close;

    public MemberRulesDialog(@NonNull Activity context) {
        super(context, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View pView) {

    }

    @Override
    public void initView() {
        check_in_close = findViewById(R.id.check_in_close);
    }

    /**
     * Null until initView has run; callers attach their own click listener to it.
     */
    public ImageView getCheck_in_close() {
        return check_in_close;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_ruless;
    }

    public void initdata() {

    }
}
