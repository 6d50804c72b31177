/*
 * Centered dialog from the vip_psy_addkf_dialog layout that holds a close image and a second image
 * the caller fills through getCode. Close handling is wired here, so the close image dismisses the
 * dialog without any caller code. A caller that sets its own listener on getClose replaces this
 * cancel handler, since a View holds one click listener.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class VipPsyAddKfDialog extends BaseDialog {
    ImageView close;
    ImageView code;

    public VipPsyAddKfDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.vip_psy_addkf_dialog;
    }

    @Override
    public void initView() {
        close = findViewById(R.id.vip_psy_close);
        // The code image gets no listener or content here.
        code = findViewById(R.id.vip_psy_code);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }

    public ImageView getClose() {
        return close;
    }

    public ImageView getCode() {
        return code;
    }
}
