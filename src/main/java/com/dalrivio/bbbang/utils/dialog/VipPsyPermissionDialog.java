/*
 * Centered dialog that reuses the dialog_live_permission layout and its live_permission ids,
 * exposing two action texts and a content text. It sets no listeners or text, so the caller must
 * fill the content and attach handlers to both actions, including any dismissal, after initView
 * has bound the views.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class VipPsyPermissionDialog extends BaseDialog {

    TextView knowTv;
    TextView getTv;
    TextView content;

    public VipPsyPermissionDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_live_permission;
    }

    @Override
    public void initView() {
        knowTv = findViewById(R.id.live_permission_know);
        getTv = findViewById(R.id.live_permission_getper);
        content = findViewById(R.id.live_permission_tv1);
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }

    public TextView getKnowTv() {
        return knowTv;
    }

    public TextView getGetTv() {
        return getTv;
    }

    public TextView getContent() {
        return content;
    }

}
