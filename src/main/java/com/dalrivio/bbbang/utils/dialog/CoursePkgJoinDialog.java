/*
 * Centered dialog with layout coursepkg_join_dialog holding an image, a title and a go view. The
 * caller loads the image, sets the title and handles the go click through the three getters,
 * because the dialog's own onClick takes no action.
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

public class CoursePkgJoinDialog extends BaseDialog {
    ImageView codeImg;
    TextView courseTitle;
    TextView dialogGo;

    public CoursePkgJoinDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        codeImg = (ImageView) findViewById(R.id.coursepkg_code);
        courseTitle = (TextView) findViewById(R.id.coursepkg_title);
        dialogGo = (TextView) findViewById(R.id.coursepkg_go);
    }

    /**
     * All three getters return null until initView has bound the views.
     */
    public ImageView getCodeImg() {
        return codeImg;
    }

    public TextView getCourseTitle() {
        return courseTitle;
    }

    public TextView getDialogGo() {
        return dialogGo;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.coursepkg_join_dialog;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }
}
