/*
 * Centered dialog with layout item_identity_show offering two RelativeLayout choices, returned
 * through getters so the caller attaches the click handling. The fields are bound to the ids
 * tv_down_title and tv_down_subtitle, which differ from the field names, so match by id when
 * editing the layout.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class CousreIdentityDialog extends BaseDialog {

    private RelativeLayout dialog_couser_tiao;
    private RelativeLayout leave_dialog_qu;

    public CousreIdentityDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        dialog_couser_tiao = (RelativeLayout) findViewById(R.id.tv_down_title);
        leave_dialog_qu = (RelativeLayout) findViewById(R.id.tv_down_subtitle);
    }

    public void initdata() {

    }

    /**
     * Null until initView has run.
     */
    public RelativeLayout getDialog_couser_tiao() {
        return dialog_couser_tiao;
    }

    public RelativeLayout getLeave_dialog_qu() {
        return leave_dialog_qu;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.item_identity_show;
    }

    @Override
    public void onClick(View v) {

    }
}
