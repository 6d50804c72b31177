/*
 * Shows a list of labelled course groups as rows of an outer list, where each row carries a label
 * name, a background picked by row position and a nested vertical RecyclerView of that group's
 * courses driven by MainVipCourseItemAdapter. setCourseList replaces the whole list and forces a
 * full rebind. onBindViewHolder then hands each group's content list to that row's inner adapter
 * and wires the row's "more" image to CourseTypeActivity with the group's label id. Each holder
 * builds its inner layout manager and adapter once, so recycled rows reuse them and only swap
 * data.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;

import java.util.List;

public class MainVipCourseAdapter extends RecyclerView.Adapter<MainVipCourseAdapter.MainVipCourseHolder> {

    /**
     * Held by reference as passed in; stays null until setCourseList runs, and getItemCount
     * reports 0 while it is null.
     */
    List<MainVipBean.DataBean.MustCoursesBean> mustCoursesBeans;

    /**
     * Calls notifyDataSetChanged, so every visible row rebinds; passing null empties the list.
     */
    public void setCourseList(List<MainVipBean.DataBean.MustCoursesBean> list) {
        this.mustCoursesBeans = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainVipCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_course_item, parent, false);
        return new MainVipCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainVipCourseAdapter.MainVipCourseHolder holder, int position) {

        holder.lableName.setText(mustCoursesBeans.get(position).getLabelName());
        // Only rows 0 to 2 get distinct backgrounds; position 3 and beyond fall to the default
        // branch, which uses the same drawable as row 0, so a fourth group looks like the first.
        switch (position){
            case 0:
                holder.itemBg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.vip_qinggan_jianbian));
                break;
            case 1:
                holder.itemBg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.vip_tuodan_jianbian));
                break;
            case 2:
                holder.itemBg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.vip_bianmei_jianbian));
                break;
            default:
                holder.itemBg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.mipmap.vip_qinggan_jianbian));
                break;
        }
        // The label id is captured by the "more" click listener inside bindData, so it has to be
        // passed on every bind for a recycled holder to open the right category.
        holder.bindData(mustCoursesBeans.get(position).getContent(),mustCoursesBeans.get(position).getLabelId());
    }

    @Override
    public int getItemCount() {
        return mustCoursesBeans == null ? 0 : mustCoursesBeans.size();
    }

    class MainVipCourseHolder extends RecyclerView.ViewHolder {
        TextView lableName;
        RecyclerView lableRecyc;
        MainVipCourseItemAdapter mainVipCourseAdapter;
        ConstraintLayout itemBg;
        ImageView more;

        public MainVipCourseHolder(View itemView) {
            super(itemView);
            lableName = itemView.findViewById(R.id.vip_course_lable_name);
            lableRecyc = itemView.findViewById(R.id.vip_course_lable_recyc);
            itemBg = itemView.findViewById(R.id.vip_lable_bg);
            more = itemView.findViewById(R.id.leable_more_img);
            // Each row gets its own vertical layout manager and inner adapter here, created once
            // per holder; later binds only replace the inner adapter's list.
            LinearLayoutManager listManager = new LinearLayoutManager(itemView.getContext());
            listManager.setOrientation(RecyclerView.VERTICAL);
            lableRecyc.setLayoutManager(listManager);
            mainVipCourseAdapter = new MainVipCourseItemAdapter();
            lableRecyc.setAdapter(mainVipCourseAdapter);
        }

        /**
         * Sets a new listener on each call, replacing the one from any earlier bind, so the tap
         * always uses the label id of the group now shown.
         */
        private void bindData(List<MainVipBean.DataBean.MustCoursesBean.ContentBean> list,int lableId) {
            mainVipCourseAdapter.setMustCoursesBeans(list);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseTypeActivity.lunch(itemView.getContext(),"course",lableId);
                }
            });

        }
    }

    /**
     * Holder whose bindData makes its text view open MembersReadActivity with fixed arguments that
     * do not depend on any list item.
     */
    class MainVipCourseMoreHolder extends RecyclerView.ViewHolder {
        TextView moreTv;

        public MainVipCourseMoreHolder(View itemView) {
            super(itemView);
            moreTv = itemView.findViewById(R.id.vip_course_item_more);
        }

        private void bindData() {
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MembersReadActivity.launch(itemView.getContext(),"vip", 0,"course");
                }
            });
        }
    }

}
