/*
 * A centred confirmation dialog that inflates dialog_livecanel and exposes its cancel, confirm and
 * content text views so the caller can set text and attach click listeners; the dialog handles no
 * clicks itself.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class LiveCanelDialog extends BaseDialog {
    TextView cancel;
    TextView sure;
    TextView content;

    public LiveCanelDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {

        return R.layout.dialog_livecanel;
    }

    @Override
    public void initView() {
        // The three fields stay null until initView has run, so the getters below return null if
        // called before then.
        cancel = findViewById(R.id.cancel_tv);
        sure = findViewById(R.id.sure_tv);
        content = findViewById(R.id.content);
    }

    @Override
    public void onClick(View v) {
    }

    public TextView getCancel() {
        return cancel;
    }

    public TextView getSure() {
        return sure;
    }

    public TextView getContent() {
        return content;
    }
}
