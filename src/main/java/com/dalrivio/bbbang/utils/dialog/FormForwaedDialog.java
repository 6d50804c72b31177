/*
 * Asks whether to share the current plan to the room whose name is stored in SPManager. The dialog
 * closes itself on the cancel view and leaves the confirm view for the caller to wire.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class FormForwaedDialog extends BaseDialog {


    TextView contentTv;
    TextView sureTv;
    TextView cancelTv;

    public FormForwaedDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        contentTv = findViewById(R.id.form_forward_content);
        sureTv = findViewById(R.id.form_forward_getper);
        cancelTv = findViewById(R.id.form_forward_know);
        // The room name is read once here, so the prompt keeps the name stored at that moment even
        // if the stored value changes while the dialog exists.
        contentTv.setText("亲爱的，您是要把当前计划分享到" + SPManager.getRoomname() + "吗?");
        cancelTv.setOnClickListener(v -> {
            cancel();
        });
    }


    public TextView getSureTv() {
        return sureTv;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_form_forward;
    }

    public void initdata() {

    }
}
