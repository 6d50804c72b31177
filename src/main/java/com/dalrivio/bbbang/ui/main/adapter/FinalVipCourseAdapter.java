/*
 * Shows a vertical list of course sections, each with a title, a "more" link and its own nested
 * list of course items. The caller passes the section list to setCourseBean. Each bound row then
 * builds a FinalVipItemCourseAdapter for that section's content and points its more link at
 * CourseTypeActivity with the section's label id. The adapter keeps the caller's list reference,
 * so later edits to that list appear only after another notify call.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class FinalVipCourseAdapter extends RecyclerView.Adapter<FinalVipCourseAdapter.FinalVipCourseHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; passing null to
     * setCourseBean would make getItemCount throw.
     */
    List<FinalVipCourseBean.DataBean> courseBean = new ArrayList<>();

    public void setCourseBean(List<FinalVipCourseBean.DataBean> beans) {
        this.courseBean = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FinalVipCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.final_vip_recmond, parent, false);
        FinalVipCourseHolder holder = new FinalVipCourseHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FinalVipCourseHolder holder, int position) {

        FinalVipCourseBean.DataBean dataBean = courseBean.get(position);
        holder.bindData(dataBean);

    }


    @Override
    public int getItemCount() {
        return courseBean.size();
    }


    class FinalVipCourseHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView more;
        RecyclerView recyclerView;


        public FinalVipCourseHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.final_vip_view_title);
            more = itemView.findViewById(R.id.final_vip_view_more);
            recyclerView = itemView.findViewById(R.id.final_vip_view_recycle);
        }


        public void bindData(FinalVipCourseBean.DataBean dataBean) {
            title.setText(dataBean.getTitle());
            // A new manager is made on every bind. Vertical scrolling is turned off so the inner
            // list lays out all its rows and the outer list does the scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(linearLayoutManager);

            List<FinalVipCourseBean.DataBean.ContentBean> content = dataBean.getContent();
            // A fresh inner adapter per bind means a recycled row never keeps the previous
            // section's items. setContentBeans runs after setAdapter and triggers the inner
            // redraw.
            FinalVipItemCourseAdapter finalVipItemCourseAdapter = new FinalVipItemCourseAdapter();
            recyclerView.setAdapter(finalVipItemCourseAdapter);
            finalVipItemCourseAdapter.setContentBeans(content);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The second argument is an empty string here, while FinalVipMenuAdapter
                    // passes a source tag in the same slot.
                    CourseTypeActivity.lunch(itemView.getContext(), "", dataBean.getLabelId());
                }
            });
        }

    }


}
