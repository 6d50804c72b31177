/*
 * Centered dialog from reord_gift_dialog that binds a container for added views and a text button
 * and exposes both through getters; nothing is added to the container or wired to the button here.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class RecordGiftDialog extends BaseDialog{

    private TextView gotoStudy;
    private LinearLayout addviewLine;
    public RecordGiftDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        addviewLine = (LinearLayout) findViewById(R.id.addview_line);
        gotoStudy = (TextView) findViewById(R.id.goto_study_tv);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the addview_line container bound in initView, or null if initView has not run yet.
     */
    public LinearLayout getAddviewLine() {
        return addviewLine;
    }

    public TextView getGotoStudy() {
        return gotoStudy;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.reord_gift_dialog;
    }
}
