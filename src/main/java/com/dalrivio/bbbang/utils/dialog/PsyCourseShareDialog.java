/*
 * Centered share card built from psy_course_share_dialog: initView binds an avatar, a name, four
 * numeric text fields, a description, a share label and a line container, and hands each out
 * through a getter so the caller can fill them in before showing it. The close image is the only
 * view wired here, and tapping it cancels the dialog.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.view.CircleImageView;

public class PsyCourseShareDialog extends BaseDialog {
    ImageView close;
    CircleImageView avator;
    /**
     * The field names do not match the ids one to one: dayNum is bound to
     * psy_share_study_time_today, todayNum to psy_share_study_time_num and timeNum to
     * psy_course_share_num, so check initView before filling a value.
     */
    TextView name,dayNum,todayNum,totalNum,timeNum,desc,share;
    LinearLayout psyShareline;
    public PsyCourseShareDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        close = findViewById(R.id.psy_course_share_close);
        avator = findViewById(R.id.psy_course_share_avatar);
        name = findViewById(R.id.psy_course_share_name);
        dayNum = findViewById(R.id.psy_share_study_time_today);
        todayNum = findViewById(R.id.psy_share_study_time_num);
        totalNum = findViewById(R.id.psy_share_study_time_total);
        timeNum = findViewById(R.id.psy_course_share_num);
        desc = findViewById(R.id.psy_course_share_desc);
        share = findViewById(R.id.psy_course_share_tv);
        psyShareline = findViewById(R.id.psy_course_share_line);
        // Close is the only view given a listener in this class, and the tap calls cancel() on
        // this dialog.
        close.setOnClickListener((v)->cancel());
    }

    @Override
    public void onClick(View v) {

    }

    public CircleImageView getAvator() {
        return avator;
    }

    public TextView getName() {
        return name;
    }

    public TextView getDayNum() {
        return dayNum;
    }

    public TextView getTodayNum() {
        return todayNum;
    }

    public TextView getTotalNum() {
        return totalNum;
    }

    public TextView getTimeNum() {
        return timeNum;
    }

    public TextView getDesc() {
        return desc;
    }

    public TextView getShare() {
        return share;
    }

    public LinearLayout getPsyShareline() {
        return psyShareline;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.psy_course_share_dialog;
    }
}
