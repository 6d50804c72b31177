/*
 * Centred notice dialog whose body text is set through setContent and whose confirm view is handed
 * to the caller to attach an action.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class FirstTimeDialog extends BaseDialog {

    TextView content;
    TextView sureTv;

    public FirstTimeDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initView() {

        content = findViewById(R.id.firsttime_content);
        // No listener is set here; the caller decides what the confirm tap does.
        sureTv = findViewById(R.id.firsttime_sure);
    }

    /**
     * Needs initView to have run first, since content is null until then.
     */
    public void setContent(String body) {
        content.setText(body);
    }


    public TextView getSureTv() {
        return sureTv;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_firsttime;
    }
}
