/*
 * Centred notice dialog on the dialog_consult_audiocall_notime layout whose single OK text view
 * closes it through cancel.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConsultNoAudioCallDialog extends BaseDialog {

    TextView dialogok;

    public ConsultNoAudioCallDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void initView() {
        // The OK view is wired here and has no getter, so the only behaviour this class gives it
        // is cancel.
        dialogok=findViewById(R.id.ocnsult_audiocall_notime_ok);
        dialogok.setOnClickListener(v -> cancel());
    }


    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_audiocall_notime;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }


}
