/*
 * A centred dialog inflated from dialog_live_permission that binds a title, a body text, two
 * action texts and a close image, and hands each one out through a getter. It sets no listeners of
 * its own, so even the close image does nothing until the caller attaches a handler to it.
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

public class LivePermissionDialog extends BaseDialog {

    TextView knowTv;
    TextView getTv;
    TextView title;
    TextView textContent;
    ImageView closeImg;

    public LivePermissionDialog(Activity context) {

        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
               0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_live_permission;
    }

    @Override
    public void initView() {
        // knowTv and getTv are the two action texts; each getter returns null if called before
        // initView has bound its view.
        knowTv = findViewById(R.id.live_permission_know);
        getTv = findViewById(R.id.live_permission_getper);
        textContent = findViewById(R.id.live_permission_tv1);
        closeImg = findViewById(R.id.close_img);
        title = findViewById(R.id.live_permission_tv);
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

    public TextView getTitle() {
        return title;
    }

    public TextView getTextContent() {
        return textContent;
    }

    public ImageView getCloseImg() {
        return closeImg;
    }
}
