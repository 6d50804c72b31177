/*
 * Centered dialog built from dialog_psy_consulting that binds a content text view and a button
 * text view and exposes only the button through a getter; no click listener is set on either view
 * here.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class PsyConsultingDialog extends BaseDialog{

    TextView consultName,consultBt;

    public PsyConsultingDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        consultName = (TextView)findViewById(R.id.tv_psy_consult_content);
        consultBt = (TextView)findViewById(R.id.tv_psy_consult_openwx);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns null if called before initView has run, because the field is assigned nowhere else.
     */
    public TextView getConsultBt() {
        return consultBt;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_consulting;
    }
}
