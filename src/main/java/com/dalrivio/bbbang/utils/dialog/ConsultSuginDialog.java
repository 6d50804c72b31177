/*
 * Centered dialog that finds two action TextViews and one content TextView in its layout and
 * exposes them through getters, so the caller sets the text and click listeners itself. The
 * getters return null until initView has run.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConsultSuginDialog extends BaseDialog {
    TextView knowTv;
    TextView getTv;
    TextView textContent;
    public ConsultSuginDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        knowTv = (TextView) findViewById(R.id.consult_sugin_know);
        getTv = (TextView) findViewById(R.id.consult_sugin_getper);
        textContent = (TextView) findViewById(R.id.consult_sugin_tv1);

    }

    public void initdata() {

    }

    /**
     * The caller attaches the click behaviour here, because the dialog's own onClick takes no
     * action.
     */
    public TextView getKnowTv() {
        return knowTv;
    }

    public TextView getGetTv() {
        return getTv;
    }

    public TextView getTextContent() {
        return textContent;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_sugin;
    }

    @Override
    public void onClick(View v) {

    }
}
