/*
 * Centered guide prompt from dialog_psy_showguide with a text view and a go button, both bound in
 * initView and handed out through getters; its shape matches PsyHelpDialog, but it reads different
 * ids from a different layout.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class PsyShowGuideDialog extends BaseDialog{
    TextView next;
    TextView textContent;
    public PsyShowGuideDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        // The getter is named getNext, but the view bound here is psy_guide_dialog_go.
        next = (TextView)findViewById(R.id.psy_guide_dialog_go);
        textContent = (TextView)findViewById(R.id.psy_guide_dialog_tv);
    }

    @Override
    public void onClick(View v) {

    }

    public TextView getNext() {
        return next;
    }

    public TextView getTextContent() {
        return textContent;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_showguide;
    }
}
