/*
 * Explains the difference between hotline services: setDiffBean copies two title-and-text pairs
 * from the server bean into the dialog, and the close image cancels it. The call-us view is
 * exposed for the caller's action.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotlineDiffBean;

public class HotLineDiffDialog extends BaseDialog {


    ImageView close;
    TextView title;
    TextView title1;
    TextView content;
    TextView content1;

    TextView callus;

    public HotLineDiffDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initView() {
        close = findViewById(R.id.hotline_diff_close);
        title = findViewById(R.id.hotline_diff_differencetitle);
        title1 = findViewById(R.id.hotline_diff_serviceExplaintitle);
        content = findViewById(R.id.hotline_diff_differencetext);
        content1 = findViewById(R.id.hotline_diff_serviceExplaintext);
        callus = findViewById(R.id.hotline_diff_callus);
        // Wiring close here means the dialog can be dismissed even if the caller never touches
        // that view.
        close.setOnClickListener(v -> {
            cancel();
        });

    }

    /**
     * Requires initView to have run and data to be non-null. Each value is copied straight
     * through, and a null text leaves that TextView empty.
     */
    public void setDiffBean(HotlineDiffBean.DataBean data) {

        title.setText(data.getDifferenceTitle());
        content.setText(data.getDifferenceText());
        title1.setText(data.getServiceExplainTitle());
        content1.setText(data.getServiceExplainText());


    }

    public TextView getCallus() {
        return callus;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.hot_line_diffdialog;
    }


}
