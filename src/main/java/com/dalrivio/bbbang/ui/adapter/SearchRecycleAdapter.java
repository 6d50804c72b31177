/*
 * Shows search results as cards with a cover, title, subtitle, teacher, tags and an optional
 * duration, and opens a screen suited to the result's type when a card is tapped. The holder's
 * views are bound through ButterKnife, and addCourseBeans swaps the whole list at once.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.SearchContentBean;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchRecycleAdapter extends RecyclerView.Adapter<SearchRecycleAdapter.SearchItemViewHoler> {

    List<SearchContentBean> courseBeans = new ArrayList<>();

    /**
     * Replaces the list reference instead of appending to it, then redraws every row.
     */
    public void addCourseBeans(List<SearchContentBean> courseBeans) {
        this.courseBeans = courseBeans;
        notifyDataSetChanged();
    }

    @Override
    public SearchItemViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchcourse, parent, false);

        return new SearchItemViewHoler(inflate);
    }

    @Override
    public void onBindViewHolder(SearchItemViewHoler holder, int position) {
        final SearchContentBean bean = courseBeans.get(position);
        ScreenSizeChange.change(holder.ivCollectCover, 160, 90);
        String cover169 = bean.getCover169();
        // Falls back to getCover when getCover169 is null or empty; TextUtils.isEmpty alone
        // already covers both cases.
        if (cover169 == null || TextUtils.isEmpty(cover169)) {
            cover169 = bean.getCover();
        }
        Glide.with(holder.itemView.getContext()).load(cover169).into(holder.ivCollectCover);
        holder.tvCollectSubtitle.setText(bean.getSubtitle());
        holder.tvCollectTeacher.setText(bean.getTeacher_name());
        holder.tvCollectTitle.setText(bean.getTitle());
        // Holders are recycled, so the tag layout is cleared when there are no labels; otherwise a
        // card would keep an earlier result's tags.
        if (bean.getLabel() != null) {
            Lazy.setLables(bean.getLabel(), holder.mTagLayout);
        } else {
            holder.mTagLayout.removeAllViews();
        }
        // The duration shows only for types 1 and 2 with a positive length, formatted by
        // Lazy.generateTime. Every other case hides it with GONE, so a recycled card drops an
        // earlier duration.
        if ((bean.getType() == 1 || bean.getType() == 2) && bean.getLength() > 0) {
            holder.length.setVisibility(View.VISIBLE);
            holder.length.setText(Lazy.generateTime(bean.getLength()));
        } else {
            holder.length.setVisibility(View.GONE);
        }
        // Type 4 routes by live status: 1 or 3 opens LiveDetailActivity, 2 opens
        // CourseLiveActivity, and anything else opens LivePlayBackActivity. Type 3 opens package
        // details. Type 1 opens CourseActivity with 30 as its third argument, and every other type
        // passes the result's own course package id instead.
        holder.itemView.setOnClickListener(view -> {
            if (bean.getType() == 4) {
                if (bean.getLiveStatus() == 3 || bean.getLiveStatus() == 1) {
                    LiveDetailActivity.lunch(holder.itemView.getContext(), "", bean.getId());
                } else if (bean.getLiveStatus() == 2) {
                    CourseLiveActivity.launch(holder.itemView.getContext(), "", bean.getId());
                } else {
                    LivePlayBackActivity.lunch(holder.itemView.getContext(), "", bean.getId());
                }
            } else if (bean.getType() == 3) {
                Lazy.getPackageDetail(holder.itemView.getContext(), bean.getId());
            } else if (bean.getType() == 1) {
                CourseActivity.launch(holder.itemView.getContext(),bean.getId(),30,"");
            } else {
                CourseActivity.launch(holder.itemView.getContext(), bean.getId(),bean.getCoursePackageId(),"");
            }

        });
    }

    @Override
    public int getItemCount() {
        return courseBeans.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set before
     * onBindViewHolder reads them.
     */
    class SearchItemViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_collect_cover)
        RoundAngleImageView ivCollectCover;
        @BindView(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @BindView(R.id.tv_collect_subtitle)
        TextView tvCollectSubtitle;
        @BindView(R.id.tv_collect_teacher)
        TextView tvCollectTeacher;
        @BindView(R.id.tfl_label)
        TagFlowLayout mTagLayout;
        @BindView(R.id.iv_collect_length)
        TextView length;

        public SearchItemViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
