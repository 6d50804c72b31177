/*
 * Centered dialog built from dialog_psy_classhelp that shows a catalog name, a course name and
 * learning progress taken from a PsyClassHelpBean. initView must run before setData, since setData
 * writes into the text views that initView finds. The outer container is exposed so callers can
 * attach their own click handling.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassHelpBean;

public class PsyClassHelpDialog extends BaseDialog {
    RelativeLayout classHelpRelate;
    public TextView catalogName;
    public TextView courseName;
    public TextView learnProgress;

    PsyClassHelpBean psyClassHelpBean;

    public PsyClassHelpDialog(@NonNull Activity context) {
        super(context, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);

    }


    @Override
    public void initView() {
        classHelpRelate = findViewById(R.id.classhelp_relate);
        catalogName = findViewById(R.id.classhelp_class_title1);
        courseName = findViewById(R.id.classhelp_content_tilte);
        learnProgress = findViewById(R.id.classhelp_class_progress);

    }

    /**
     * The bean must not be null; its catalogName and courseName go straight into the two text
     * views.
     */
    public void setData(PsyClassHelpBean psyClassHelpBean) {
        catalogName.setText(psyClassHelpBean.catalogName);
        courseName.setText(psyClassHelpBean.courseName);
        // An unlearned bean hides the progress view; the learned branch only sets the text and
        // does not change visibility.
        if(!psyClassHelpBean.isLearned){
            learnProgress.setVisibility(View.GONE);
        }else{
            learnProgress.setText(psyClassHelpBean.learnProgress);
        }

    }

    /**
     * Null until initView has run.
     */
    public RelativeLayout getClassHelpRelate() {
        return classHelpRelate;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_classhelp;
    }

    @Override
    public void onClick(@NonNull View v) {

    }
}
