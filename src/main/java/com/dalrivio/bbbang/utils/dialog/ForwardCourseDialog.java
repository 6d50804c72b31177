/*
 * Centred share dialog for a course that shows an avatar, a name and a title, with share and
 * cancel views. It only looks up these five views and returns them through getters. Filling the
 * texts, loading the avatar and handling both taps, including dismissing on cancel, are left to
 * the caller.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.view.CircleImageView;

public class ForwardCourseDialog extends BaseDialog {


    CircleImageView avatar;
    TextView name;
    TextView title;
    TextView share;

    TextView cancel;

    public ForwardCourseDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initView() {
        name = findViewById(R.id.forward_course_name);
        title = findViewById(R.id.forward_course_title);
        // The field named cancel holds a view and sits beside the inherited cancel() method; Java
        // keeps fields and methods apart, so a bare cancel() call in this class still means the
        // method.
        cancel = findViewById(R.id.forward_course_cancel);
        share = findViewById(R.id.forward_course_share);
        avatar = findViewById(R.id.forward_course_avatar);

    }


    public TextView getShare() {
        return share;
    }

    public TextView getName() {
        return name;
    }

    public TextView getTitle() {
        return title;
    }

    public CircleImageView getAvatar() {
        return avatar;
    }

    public TextView getCancel() {
        return cancel;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_forward_course;
    }

    public void initdata() {

    }
}
