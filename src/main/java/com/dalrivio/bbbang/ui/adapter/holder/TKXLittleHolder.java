/*
 * A compact course row that shows a title and formatted length, and opens the course screen with
 * its list position when tapped.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainItemContentBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;

/**
 * @Description: 天开心littleHolder holder
 */
public class TKXLittleHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle, tvPeriod;

    public TKXLittleHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_item_tkx_little_title);
        tvPeriod = itemView.findViewById(R.id.tv_item_tkx_little_period);
    }

    public void bindData(MainItemContentBean.HelpBean.CourseListBean bean, int position) {
        tvTitle.setText(bean.getTitle());
        tvPeriod.setText(bean.getFormatLength());
        itemView.setOnClickListener(v -> {
            // The click casts the context to BaseActivity to read its page value, so this row must
            // be hosted in a BaseActivity.
            CourseActivity.launch(itemView.getContext(), bean.getCourseId(), position,  ((BaseActivity) itemView.getContext()).getPage());
        });
    }
}
