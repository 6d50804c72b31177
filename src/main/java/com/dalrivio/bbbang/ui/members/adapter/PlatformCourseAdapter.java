/*
 * Shows course items as selectable cards with a title, a cover image and a check icon. Tapping a
 * card flips the selection flag kept in the bean itself and redraws the list, so selection lives
 * in the data rather than in the views. The host reads the result through getSelelctCourse and
 * getSelelctCpk, which split selected items into plain course ids and course-package ids. setData
 * replaces the list by reference and addData appends to it, so setData must run before addData.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PlatformCourseAdapter extends RecyclerView.Adapter<PlatformCourseAdapter.ViewHolder> {


    /**
     * Null until setData; its beans are shared with the caller and are changed in place by taps.
     */
    private List<VipCourseMustListBean.DataBean> list;
    Context context;
    MemberShipClick memberShipClick;


    public PlatformCourseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<VipCourseMustListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<VipCourseMustListBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.platform_course_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Collects, in list order, the course id of each selected item whose courseId is above 0; an
     * item with courseId 3 and package id 7 adds 3 here.
     */
    public List<Integer> getSelelctCourse() {
        List integers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelelct() && list.get(i).getCourseId() > 0) {
                    integers.add(list.get(i).getCourseId());
                }
            }
        }

        return integers;
    }

    /**
     * Collects package ids only for selected items with courseId exactly 0: courseId 0 with
     * package id 7 adds 7, while courseId 3 with package id 7 goes only to getSelelctCourse, so no
     * item lands in both lists.
     */
    public List<Integer> getSelelctCpk() {
        List integers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //cpk
                if (list.get(i).isSelelct() && list.get(i).getCoursePackageId() > 0 && list.get(i).getCourseId() == 0) {
                    integers.add(list.get(i).getCoursePackageId());
                }
            }
        }

        return integers;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.name.setText(list.get(i).getTitle());
        Glide.with(viewHolder.itemView.getContext()).load(list.get(i).getCover()).into(viewHolder.cover);

        // Toggles the flag on the bean at position i, then calls notifyDataSetChanged so every
        // row, this one included, rebinds and redraws its check icon.
        viewHolder.itemView.setOnClickListener(view -> {
            list.get(i).setSelelct(!list.get(i).isSelelct());
            notifyDataSetChanged();
        });

        // The icon is set on every bind, in both branches, so a recycled holder never keeps the
        // previous row's check state.
        if (list.get(i).isSelelct()) {
            viewHolder.selelct.setImageResource(R.mipmap.consult_selectcall_check);
        } else {
            viewHolder.selelct.setImageResource(R.mipmap.consult_selectcall_uncheck);
        }

    }

    /**
     * Builds a click event for the must-see course page, with the course and package ids sent as
     * strings.
     */
    private void courseSubMit(Context context, int courseId, int coursePackageId) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder()
                        .event("click")
                        .element("member_must_see_course")
                        .page("member_must_see")
                        .addParameter("courseId", courseId + "")
                        .addParameter("cpkId", coursePackageId + "")
                        .create());
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }

    public interface MemberShipClick {
        void itemClick(int id);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;//标题
        RoundAngleImageView cover; //封面
        ImageView selelct;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.course_lable_item_name);
            cover = view.findViewById(R.id.course_lable_item_cover);
            selelct = view.findViewById(R.id.course_lable_item_select);

            // Passes the cover with the values 125 and 70 to ScreenSizeChange once per holder, at
            // creation rather than on each bind.
            ScreenSizeChange.change(cover, 125, 70);

        }
    }
}
