/*
 * Centered dialog from the dialog_vip_close layout with two choices, and both of them close it.
 * The leave choice only cancels, while the other also posts a GoMainEvent on the default EventBus,
 * so any subscriber to that event type can react without holding a reference to this dialog.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;

public class VipCloseDialog extends BaseDialog {
    TextView dialogClose;
    TextView dialogSkip;

    public VipCloseDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_vip_close;
    }

    @Override
    public void initView() {
        dialogClose = findViewById(R.id.vip_leave);
        dialogSkip = findViewById(R.id.vip_godetail);

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        dialogSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels before posting, so the dialog is already closing when subscribers
                // receive the event built with the value 6.
                cancel();
                EventBus.getDefault().post(new GoMainEvent(6));
            }
        });
    }

    public void initdata() {


    }

    @Override
    public void onClick(View v) {


    }
}
