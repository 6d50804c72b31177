/*
 * Centered dialog with a cancel view that it handles itself and an appoint view that the caller
 * wires through getAppoint.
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

public class CourseApDialog extends BaseDialog {
    private TextView appoint;
    public CourseApDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        // The cancel view is kept only in this local variable; its listener is the one piece of
        // click handling the dialog does itself.
        TextView cancel = (TextView) findViewById(R.id.cancel_tv);
        appoint = (TextView) findViewById(R.id.appoint_tv);
        // cancel() rather than dismiss(), so that any cancel listener registered on the dialog is
        // notified before it closes.
        cancel.setOnClickListener(v -> {
            cancel();
        });
    }

    public TextView getAppoint() {
        return appoint;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_course_appoint;
    }

    @Override
    public void onClick(View v) {

    }


}
