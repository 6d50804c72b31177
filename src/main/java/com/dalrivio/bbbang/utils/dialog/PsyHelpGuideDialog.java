/*
 * Centered guide overlay from dialog_psy_helpguide that binds two RelativeLayout sections and
 * returns them through getters; nothing is made clickable or hidden here, so showing, hiding or
 * clicking either section is done through those getters.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class PsyHelpGuideDialog extends BaseDialog{
    RelativeLayout helpGuide,classGuide;
    public PsyHelpGuideDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        helpGuide = (RelativeLayout)findViewById(R.id.psy_helpguide_relate);
        // classGuide binds psy_guide_class_relate1, the id with the numeric suffix; if that id is
        // absent from the layout, findViewById returns null and so does the getter.
        classGuide = (RelativeLayout)findViewById(R.id.psy_guide_class_relate1);
    }

    @Override
    public void onClick(View v) {

    }

    public RelativeLayout getHelpGuide() {
        return helpGuide;
    }

    public RelativeLayout getClassGuide() {
        return classGuide;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_helpguide;
    }
}
