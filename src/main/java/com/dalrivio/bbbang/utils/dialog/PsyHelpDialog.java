/*
 * Centered dialog from dialog_psy_help holding a text view and a next button; both are bound in
 * initView and returned through getters with no listeners attached here, leaving the text and the
 * next action to the code that uses the getters.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class PsyHelpDialog extends BaseDialog{
    /**
     * Null until initView binds it to psy_help_dialog_next.
     */
    TextView next;
    TextView textContent;
    public PsyHelpDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        next = (TextView)findViewById(R.id.psy_help_dialog_next);
        textContent = (TextView)findViewById(R.id.psy_help_dialog_text);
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
        return R.layout.dialog_psy_help;
    }
}
