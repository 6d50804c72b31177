/*
 * Renders one group's courses as rows with a cover, title, teacher name and title, play count and
 * a price line, and routes a tap to the course or course-package screen. MainVipCourseAdapter
 * fills it through setMustCoursesBeans, which triggers a full rebind. The price line depends on
 * two fields: member items show a struck-through price, and other items show either a fixed
 * members-free text or the price with the strike cleared.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MainVipCourseItemAdapter extends RecyclerView.Adapter<MainVipCourseItemAdapter.MainVipCourseItemHolder> {

    /**
     * Null until setMustCoursesBeans is called; getItemCount then reports 0.
     */
    List<MainVipBean.DataBean.MustCoursesBean.ContentBean> coursesBeans;

    public void setMustCoursesBeans(List<MainVipBean.DataBean.MustCoursesBean.ContentBean> list) {
        coursesBeans = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainVipCourseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_course_lable_item, parent, false);
        return new MainVipCourseItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainVipCourseItemAdapter.MainVipCourseItemHolder holder, int position) {
        holder.name.setText(coursesBeans.get(position).getTitle());
        // Joins teacher name and title with a slash, so name "A" and title "B" give "A/B"; a null
        // value from either getter shows as the text "null".
        holder.title.setText(coursesBeans.get(position).getTeacher_name() + "/" + coursesBeans.get(position).getTeacher_title());
        Glide.with(holder.itemView.getContext()).load(coursesBeans.get(position).getCover()).into(holder.cover);
        holder.playnum.setText(coursesBeans.get(position).getPv() + "次播放");
        // The strike-through flag is OR'd in here and masked out in the else branch; both branches
        // are needed because a recycled holder keeps the paint flags of the row it showed before.
        if (coursesBeans.get(position).getIs_member() == 1 ){
            holder.price.setText(Lazy.getStringPrice(coursesBeans.get(position).getPrice()) + "彬币");
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // When the sell type equals BC.SELL_TYPE_VIP_, a fixed text replaces the numeric
            // price.
            if (coursesBeans.get(position).getSell_type() == BC.SELL_TYPE_VIP_){
                holder.price.setText("会员免费");
            }else{
                holder.price.setText(Lazy.getStringPrice(coursesBeans.get(position).getPrice()) + "彬币");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive course id wins. If both ids are positive, or only the course id is,
                // CourseActivity opens with both ids. If only the package id is positive,
                // CoursePackageActivity opens. If neither is positive, the tap does nothing.
                // Example: courseId 0 and packageId 12 open CoursePackageActivity with 12.
                if (coursesBeans.get(position).getCourseId()>0
                        &&coursesBeans.get(position).getCoursePackageId()>0){
                    CourseActivity.launch(holder.itemView.getContext(),coursesBeans.get(position).getCourseId(), coursesBeans.get(position).getCoursePackageId(),"vip");

                }else{
                    if (coursesBeans.get(position).getCourseId()>0){
                        CourseActivity.launch(holder.itemView.getContext(),coursesBeans.get(position).getCourseId(), coursesBeans.get(position).getCoursePackageId(),"vip");

                    }else if (coursesBeans.get(position).getCoursePackageId()>0){
                        CoursePackageActivity.launch(holder.itemView.getContext(),coursesBeans.get(position).getCoursePackageId(),"vip");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coursesBeans == null ? 0 : coursesBeans.size();
    }

    class MainVipCourseItemHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover;
        TextView title;
        TextView name;
        TextView playnum;
        TextView price;
        TextView index;


        public MainVipCourseItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.course_lable_item_name);
            title = itemView.findViewById(R.id.course_lable_item_title);
            playnum = itemView.findViewById(R.id.course_lable_item_playnum);
            price = itemView.findViewById(R.id.course_lable_item_price);
            cover = itemView.findViewById(R.id.course_lable_item_cover);
            // The cover is resized once, when the holder is created, through
            // ScreenSizeChange.change with 106 and 71, not on every bind.
            ScreenSizeChange.change(cover, 106, 71);

        }
    }
}
