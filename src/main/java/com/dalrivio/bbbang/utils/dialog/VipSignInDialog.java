/*
 * Centered dialog from the dialog_vip_singnin layout with a content image, a close image and a
 * skip text. Both the close image and the skip text only cancel the dialog, so any further action
 * on them must come from a caller setting its own listener, which replaces the cancel handler. The
 * content image is left for the caller to fill through getVipContent.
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

public class VipSignInDialog extends BaseDialog {
    ImageView vipContent;
    TextView dialogSkip;
    ImageView vipClose;
    Activity activity;

    public VipSignInDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
        this.activity = activity;

    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_vip_singnin;
    }

    @Override
    public void initView() {

        dialogSkip = findViewById(R.id.vip_godetail_vip);
        vipClose = findViewById(R.id.vip_godetail_close);
        vipContent = findViewById(R.id.vip_godetail_content);

        vipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        dialogSkip.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Null until initView has bound the views.
     */
    public ImageView getVipContent() {
        return vipContent;
    }


}
