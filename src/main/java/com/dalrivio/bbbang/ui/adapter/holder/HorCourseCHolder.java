/*
 * Binds a RecommendCourseBean to a horizontal course card showing the cover, the title, a
 * formatted play count and a course tag. A tap opens CourseActivity for the bean's id. The
 * subtitle and the tag flow layout are hidden on every bind.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.RecommendCourseBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HorCourseCHolder extends RecyclerView.ViewHolder {
    RoundAngleImageView raiv;
    TagFlowLayout tagFlowLayout;
    TextView tvTeacher;
    TextView tvNum;
    TextView tvCnum;
    TextView tvTag;

    public HorCourseCHolder(View view) {
        super(view);
        raiv = view.findViewById(R.id.iv_item_horcourse_cover);
        tagFlowLayout = view.findViewById(R.id.tfl_item_horcourse);
        tvTeacher = view.findViewById(R.id.tv_item_horcourse_title);
        tvNum = view.findViewById(R.id.iv_item_horcourse_subtitle);
        tvTag = view.findViewById(R.id.tv_item_horcourse_rightTop);
        tvCnum = view.findViewById(R.id.tv_item_horcourse_bottom);
        // The cover is scaled to 164 by 111 through ScreenSizeChange once, at construction.
        ScreenSizeChange.change(raiv, 164, 111);
    }


    public void bindData(RecommendCourseBean bean, int type) {
        tvNum.setVisibility(View.GONE);
        tvTeacher.setText(bean.getTitle());
        // The count returned by Lazy.formatePv fills the %s slot, giving text of the form "N次 播放".
        tvCnum.setText(String.format("%s次 播放", Lazy.formatePv(bean.getPv())));
        // Hiding the tag before Lazy.setCourseTag receives it means a visibility left by a
        // previous bind does not carry over unless that call changes it.
        tvTag.setVisibility(View.GONE);
        Lazy.setCourseTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_try_link(),tvTag);
        tagFlowLayout.setVisibility(View.GONE);
        Glider.loadCrop(itemView.getContext(), raiv, bean.getCover(), R.mipmap.imgload1);
        // The context must be a BaseActivity to supply the page for the cast. The second launch
        // argument is fixed at 0.
        itemView.setOnClickListener(v -> CourseActivity.launch(itemView.getContext(), bean.getId(), 0, ((BaseActivity) itemView.getContext()).getPage()));

    }
}
