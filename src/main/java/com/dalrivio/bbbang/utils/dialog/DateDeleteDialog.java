/*
 * Centered confirmation dialog with layout reward_dialog. It sets a default prompt asking to
 * confirm deleting this time slot and dismisses itself from tv_bottom. The tv_bottom1 view is left
 * for the caller through getTvBuy.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class DateDeleteDialog extends BaseDialog {
    TextView desc;
    TextView qx;
    TextView qr;

    public DateDeleteDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        desc = (TextView) findViewById(R.id.tv_desc);
        qx = (TextView) findViewById(R.id.tv_bottom);
        qr = (TextView) findViewById(R.id.tv_bottom1);
        // tv_bottom only dismisses; any delete action belongs on tv_bottom1, which getTvBuy
        // returns.
        qx.setOnClickListener(v -> {
            dismiss();
        });
        // Default prompt set while binding. setDesc overrides it and must be called after
        // initView, since desc is null before that.
        desc.setText("确认删除此时间段？");
    }

    public void setDesc(String d) {
        desc.setText(d);
    }

    public TextView getTvZx() {
        return qx;
    }

    public TextView getTvBuy() {
        return qr;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.reward_dialog;
    }

    @Override
    public void onClick(View v) {

    }
}
