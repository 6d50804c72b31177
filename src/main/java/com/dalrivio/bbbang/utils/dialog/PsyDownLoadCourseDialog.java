/*
 * Centered choice dialog from dialog_psy_course_download with two option rows and a cancel row;
 * only the cancel row is wired here, and the two options are exposed through getters for the
 * caller to attach actions.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class PsyDownLoadCourseDialog extends BaseDialog {
    TextView psyClassDownMv,psyClassDownAudio,psyClassDownCancel;
    public PsyDownLoadCourseDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        psyClassDownMv = (TextView)findViewById(R.id.psy_class_download_mv);
        psyClassDownAudio = (TextView)findViewById(R.id.psy_class_download_audio);
        psyClassDownCancel = findViewById(R.id.psy_class_download_cancel);
        // The cancel row has no getter, so this listener is the only behaviour it gets; it calls
        // cancel() on the dialog.
        psyClassDownCancel.setOnClickListener((v)->cancel());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Null until initView has bound psy_class_download_audio.
     */
    public TextView getPsyClassDownAudio() {
        return psyClassDownAudio;
    }

    public TextView getPsyClassDownMv() {
        return psyClassDownMv;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_course_download;
    }
}
