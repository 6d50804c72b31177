/*
 * Shows a centred confirm-delete dialog from the dialog_deleteinvitate_work layout and hands its
 * cancel, delete and message text views to the caller, which supplies its own listeners and text.
 * The view fields are looked up once in initView, so every getter returns null until that has run.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class DeleteInvitateDialog extends BaseDialog {

    private TextView deletecanel;
    private TextView delete;
    private TextView content;

    public DeleteInvitateDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        // This class sets no listener on any of these views, so the cancel and delete actions come
        // entirely from the caller.
        deletecanel = findViewById(R.id.tv_delete_canel);
        delete = findViewById(R.id.tv_delete_tv);
        content = findViewById(R.id.tv_vippopup_title);
    }


    public TextView getDelete() {
        return delete;
    }


    public TextView getDeletecanel() {
        return deletecanel;
    }


    public TextView getContent() {
        return content;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_deleteinvitate_work;
    }

    public void initdata() {

    }
}
