/*
 * Centered dialog from dialog_red_packets with an action text and a close image, both returned
 * through getters; neither gets a listener here, so the caller decides what each one does.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class RenewpreferentialDialog extends BaseDialog {
    private TextView dialog_reneywp_lingqu;
    private ImageView check_in_close;//关闭
    public RenewpreferentialDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        // The field dialog_reneywp_lingqu is bound to the memeber_get id, not to an id that
        // matches its name, and getDialog_reneywp_lingqu returns that view.
        dialog_reneywp_lingqu = (TextView) findViewById(R.id.memeber_get);
        check_in_close = (ImageView) findViewById(R.id.check_in_close);
    }

    public void initdata(){

    }

    @Override
    public void onClick(View v) {

    }

    public TextView getDialog_reneywp_lingqu() {
        return dialog_reneywp_lingqu;
    }

    /**
     * Null before initView runs.
     */
    public ImageView getCheck_in_close() {
        return check_in_close;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_red_packets;
    }

}
