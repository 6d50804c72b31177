/*
 * Lists the courses of one package with cover, title, subtitle, and either a free-preview label or
 * a lock icon. One has_buy flag, set together with the list, applies to every row. When it is 1
 * both markers hide; otherwise a course with a positive audition length shows the label and any
 * other course shows the lock. A tap opens CourseActivity for previewable courses and for bought
 * courses whose onsale is not 2, and shows a toast in every other case.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PsyCholCourseIndexItemAdapter extends RecyclerView.Adapter<PsyCholCourseIndexItemAdapter.PsyCholCourseIndexItemHolder> {

    List<PsycholCourseIndexBean.DataBean.CourseBean> dataBeanList = new ArrayList<>();
    /**
     * Shared by all rows. Only the value 1 counts as bought; any other value takes the not-bought
     * branches.
     */
    int has_buy;

    public void setDataBeanList(List<PsycholCourseIndexBean.DataBean.CourseBean> dataBeanList, int has_buy) {
        // Keeps the caller's list object rather than a copy, so that list must not be changed
        // afterwards without another notify.
        this.dataBeanList = dataBeanList;
        this.has_buy = has_buy;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyCholCourseIndexItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sevillanas_list_item, parent, false);
        return new PsyCholCourseIndexItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholCourseIndexItemHolder holder, int position) {
        PsycholCourseIndexBean.DataBean.CourseBean courseBean = dataBeanList.get(position);
        Glide.with(holder.itemView.getContext())
                .load(courseBean.getCover())
                .into(holder.courseCover);
        // Every branch sets both freeTv and courseSuo because recycled holders keep the previous
        // row's visibility.
        if (has_buy == 1) {
            holder.freeTv.setVisibility(View.GONE);
            holder.courseSuo.setVisibility(View.GONE);
        } else {
            if (courseBean.getAuditionLength() > 0) {
                holder.freeTv.setVisibility(View.VISIBLE);
                holder.courseSuo.setVisibility(View.GONE);
                holder.freeTv.setText("可试看");
            } else {
                holder.freeTv.setVisibility(View.GONE);
                holder.courseSuo.setVisibility(View.VISIBLE);
            }
        }
        holder.courseSubTitle.setText(courseBean.getSubtitle());
        holder.courseTitle.setText(courseBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: audition length first, so a previewable course opens even when
                // not bought. Next, for bought courses, onsale 2 shows a toast instead of opening.
                // Example: has_buy 0 and audition 0 give the buy toast; has_buy 1, onsale 2 and
                // audition 0 give the other toast.
                if (courseBean.getAuditionLength() > 0) {
                    CourseActivity.launch(holder.itemView.getContext(),
                            courseBean.getId(),
                            courseBean.getCourse_package_id(), "");
                } else {
                    if (has_buy == 1) { //已购
                        if (courseBean.getOnsale() == 2) {
                            IToast.show("添加班主任进学习群，统一解锁");
                        } else {
                            CourseActivity.launch(holder.itemView.getContext(),
                                    courseBean.getId(),
                                    courseBean.getCourse_package_id(), "");
                        }
                    } else {
                        IToast.show("点击立即购买，解锁课程");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    class PsyCholCourseIndexItemHolder extends RecyclerView.ViewHolder {

        TextView courseSubTitle,courseTitle,freeTv;


        RoundAngleImageView courseCover;
        ImageView courseSuo;

        public PsyCholCourseIndexItemHolder(@NonNull View itemView) {
            super(itemView);
            courseTitle=itemView.findViewById(R.id.course_title);
            freeTv= itemView.findViewById(R.id.course_length);
            courseCover= itemView.findViewById(R.id.course_cover);
            courseSuo= itemView.findViewById(R.id.course_suo);
            courseSubTitle= itemView.findViewById(R.id.course_sub_title);
            // The cover is resized once per holder when it is created, not on each bind.
            ScreenSizeChange.change(courseCover,80, 41);
        }
    }
}
