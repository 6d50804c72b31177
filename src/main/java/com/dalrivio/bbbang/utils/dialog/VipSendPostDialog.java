/*
 * Centered dialog from the dialog_vip_sendpost layout offering two kinds of post. Both choices
 * close the dialog and then open PostingContentActivity with the dialog's context and an empty
 * string. They differ only in the final integer argument: 0 for the normal choice and 1 for the
 * major one.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.PostingContentActivity;

public class VipSendPostDialog extends BaseDialog {

    TextView postNormal;
    TextView postMajor;

    public VipSendPostDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_vip_sendpost;
    }

    @Override
    public void initView() {
        postNormal = findViewById(R.id.vip_post_normal);
        postMajor = findViewById(R.id.vip_post_major);

        postNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                // The 0 here and the 1 below are the only thing that tells PostingContentActivity
                // which choice was tapped.
                PostingContentActivity.launch(getContext(), "", 0);
            }
        });

        postMajor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                PostingContentActivity.launch(getContext(), "", 1);
            }
        });
    }

    public void initdata() {


    }

    @Override
    public void onClick(View v) {


    }
}
