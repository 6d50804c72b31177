/*
 * Bottom-anchored menu dialog from the dialog_vip_more layout: a cancel text and four rows, each
 * leading to a different screen. Every row handler follows the same order, cancelling the dialog
 * first and then calling the target activity's static launch with the dialog's context and an
 * empty string. Unlike the other dialogs here, it passes Gravity.BOTTOM to BaseDialog.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.user.activity.CollectListActivity;
import com.dalrivio.bbbang.ui.user.activity.HistoryListActivity;
import com.dalrivio.bbbang.ui.user.purchased.MyPurchasedActivity;

public class VipMoreDialog extends BaseDialog {

    TextView dialogClose;
    LinearLayout courseLine;
    LinearLayout studyLine;
    LinearLayout downLine;
    LinearLayout collectLine;

    public VipMoreDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_vip_more;
    }

    @Override
    public void initView() {
        dialogClose = findViewById(R.id.vip_more_cancel);
        courseLine = findViewById(R.id.vip_more_course);
        studyLine = findViewById(R.id.vip_more_study);
        downLine = findViewById(R.id.vip_more_down);
        collectLine = findViewById(R.id.vip_more_collect);

        // The cancel text only closes the menu and launches nothing.
        dialogClose.setOnClickListener(v -> cancel());

        // All four rows pass the empty string the same way, and launch receives the dialog's
        // context from getContext() rather than the Activity given to the constructor.
        courseLine.setOnClickListener(v -> {
            cancel();
            MyPurchasedActivity.launch(getContext(), "");
        });

        studyLine.setOnClickListener(v -> {
            cancel();
            HistoryListActivity.launch(getContext(), "");
        });

        downLine.setOnClickListener(v -> {
            cancel();
            DownLoadActivity.launch(getContext(), "");
        });

        collectLine.setOnClickListener(v -> {
            cancel();
            CollectListActivity.launch(getContext(), "");
        });


    }

    public void initdata() {


    }

    @Override
    public void onClick(View v) {


    }
}
