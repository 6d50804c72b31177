/*
 * Bottom-anchored share sheet whose cancel, friend and circle views are looked up in initView. It
 * returns them to the caller, who attaches the click behaviour. The getters return null until
 * initView has run.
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

public class ImageShareDialog extends BaseDialog {



    TextView shareCancel;
    LinearLayout shareCircle;
    LinearLayout shareFirend;

    public ImageShareDialog(Activity context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        shareCancel = findViewById(R.id.image_share_cancel);
        shareFirend = findViewById(R.id.image_share_wx_line);
        shareCircle = findViewById(R.id.image_share_circle_line);
    }

    public LinearLayout getShareCircle() {
        return shareCircle;
    }

    public LinearLayout getShareFirend() {
        return shareFirend;
    }

    public TextView getShareCancel() {
        return shareCancel;
    }



    /**
     * Empty, so callers can call it without anything happening.
     */
    public void initdata() {

    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_image_share;
    }

    /**
     * Empty because the caller wires the clicks through the exposed views.
     */
    @Override
    public void onClick(View v) {

    }
}
