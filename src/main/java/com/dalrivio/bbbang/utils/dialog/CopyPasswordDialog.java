/*
 * Centered dialog showing a text body, a copy TextView and a close ImageView. setContent fills the
 * body, while the copy and close views are returned for the caller to wire up. All three views are
 * bound in initView, so setContent must not be called before it.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class CopyPasswordDialog extends BaseDialog {
    private TextView copytv;
    private ImageView dialogcancel;
    private TextView content;
    public CopyPasswordDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        copytv = (TextView) findViewById(R.id.live_copy_tv);
        content = (TextView) findViewById(R.id.live_copy_content_tv);
        dialogcancel = (ImageView) findViewById(R.id.copy_dialog_close);
    }

    public void initdata() {

    }

    public TextView getCopytv() {
        return copytv;
    }

    /**
     * Throws NullPointerException if called before initView, since content is still null.
     */
    public void setContent(String d){
        content.setText(d);
    }

    public ImageView getDialogcancel(){
        return  dialogcancel;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_copypassword;
    }
    @Override
    public void onClick(View v) {

    }
}
