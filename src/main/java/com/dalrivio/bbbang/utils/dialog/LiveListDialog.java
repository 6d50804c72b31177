/*
 * A centred dialog inflated from a_livelist_dialog whose only exposed view is the OK text, which
 * callers reach through getDialogok to set text or a click listener.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class LiveListDialog extends BaseDialog {
    TextView dialogok;

    public LiveListDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.a_livelist_dialog;
    }

    @Override
    public void initView() {
        dialogok = findViewById(R.id.dialog_ok);
    }

    public void initdata() {

    }

    /**
     * No click handling happens here, so dismissing on OK has to be wired by the caller on the
     * view from getDialogok.
     */
    @Override
    public void onClick(View v) {

    }

    public TextView getDialogok() {
        return dialogok;
    }
}
