/*
 * Centred dialog on the dialog_guidelines layout that finds a confirm text view and a body text
 * view and exposes both, leaving the text and click handling to callers.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class AdvisoryguidelinesDialog extends BaseDialog {



    private TextView guidelines_yes ;

    private TextView guidelines_text ;


    public AdvisoryguidelinesDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {

        guidelines_yes = findViewById(R.id.guidelines_yes);
        guidelines_text = findViewById(R.id.guidelines_text);
    }

    /**
     * Both getters return null until initView has looked the views up, and this class attaches no
     * listener to either view.
     */
    public TextView getGuidelines_yes() {
        return guidelines_yes;
    }

    public TextView getGuidelines_text() {
        return guidelines_text;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_guidelines;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }

}
