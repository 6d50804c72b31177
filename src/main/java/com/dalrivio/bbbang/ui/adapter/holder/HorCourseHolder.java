/*
 * Binds a MemberCourseBean to a horizontal course card: the title, a two-colour teacher line built
 * by setTwoColor, the cover and a course tag. A tap opens CourseActivity for the bean's id. The
 * play-count line is hidden on every bind, and the tag flow layout is hidden once at construction.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HorCourseHolder extends RecyclerView.ViewHolder {
    RoundAngleImageView raiv;
    TagFlowLayout tagFlowLayout;
    TextView tvTeacher;
    TextView tvNum;
    TextView tvCnum;
    TextView tvTag;

    public HorCourseHolder(View view) {
        super(view);
        raiv = view.findViewById(R.id.iv_item_horcourse_cover);
        tagFlowLayout = view.findViewById(R.id.tfl_item_horcourse);
        tvTeacher = view.findViewById(R.id.tv_item_horcourse_title);
        tvTag = view.findViewById(R.id.tv_item_horcourse_rightTop);
        tvNum = view.findViewById(R.id.iv_item_horcourse_subtitle);
        tvCnum = view.findViewById(R.id.tv_item_horcourse_bottom);
        // The flow layout is limited to two selections and then hidden; bindData never shows it
        // again.
        tagFlowLayout.setMaxSelectCount(2);
        tagFlowLayout.setVisibility(View.GONE);
        ScreenSizeChange.change(raiv, 131, 89);
    }

    /**
     * 为字符串添加字体颜色
     */
    public void setTwoColor(TextView textView, String teacherName, String teacherTitle) {
        textView.setText(Html.fromHtml("<font  color=\"#666666\">"
                + teacherName + " / </font>\n"
                + "<font  color=\"#999999\"> " + teacherTitle + " </font>"));
    }

    public void bindData(MemberCourseBean bean) {
        tvTeacher.setText(bean.getTitle());
        setTwoColor(tvNum, bean.getTeacher_name(), bean.getTeacher_title());
        tvCnum.setVisibility(View.GONE);
        Glider.loadCrop(itemView.getContext(), raiv, bean.getCover(), R.mipmap.imgload1);
        Lazy.setCourseTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_try_link(),tvTag);
        itemView.setOnClickListener(v -> {
                    // The cast needs the item view's context to be a BaseActivity so it can supply
                    // the current page.
                    CourseActivity.launch(itemView.getContext(), bean.getId(), 0, ((BaseActivity) itemView.getContext()).getPage());
                }
        );
    }
}
