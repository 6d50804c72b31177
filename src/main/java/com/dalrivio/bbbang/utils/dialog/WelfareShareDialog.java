/*
 * Centered dialog from the dialog_welfare_share layout whose views the caller drives entirely,
 * since it sets no text, images or listeners. The three views are public fields and also have
 * getters, so callers can use either. The image field welfareShareimg is bound to the
 * welfare_share_close id.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class WelfareShareDialog extends BaseDialog {

    /**
     * Public and reassignable, so the getters return whatever a caller last stored here.
     */
    public TextView welfareSharebg;
    public TextView welfareSharebt;
    public ImageView welfareShareimg;


    public WelfareShareDialog(Activity activity) {
        super(activity,WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_welfare_share;
    }

    @Override
    public void initView() {
        welfareSharebg = findViewById(R.id.welfare_share_bg);
        welfareSharebt = findViewById(R.id.welfare_share_bt);
        welfareShareimg = findViewById(R.id.welfare_share_close);
    }

    @Override
    public void onClick(View v) {

    }

    public ImageView getWelfareShareimg() {
        return welfareShareimg;
    }

    public TextView getWelfareSharebg() {
        return welfareSharebg;
    }

    public TextView getWelfareSharebt() {
        return welfareSharebt;
    }
}
