/*
 * Lists a teacher's courses with a title, a formatted play count and a 16:9 cover, and opens the
 * course screen on a tap. setList swaps in the data and refreshes all rows. getList returns the
 * stored list for callers.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeTeacherListBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class PsyTeacherCourseListAdapter extends RecyclerView.Adapter<PsyTeacherCourseListAdapter.PsyTeacherCourseListHolder> {
    private List<MyPsyHomeTeacherListBean.DataBean.CourseBean> list;

    public void setList(List<MyPsyHomeTeacherListBean.DataBean.CourseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same reference that was passed to setList, or null if none has been set yet.
     */
    public List<MyPsyHomeTeacherListBean.DataBean.CourseBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public PsyTeacherCourseListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_main_teacher_course_item, parent, false);
        return new PsyTeacherCourseListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyTeacherCourseListHolder holder, final int position) {
        holder.courseName.setText(list.get(position).getTitle());
        // The raw play count passes through Lazy.formatePv and then gets the plays suffix,
        // matching the school news rows.
        holder.courseNum.setText(Lazy.formatePv(Integer.valueOf(list.get(position).getPv()))+"次播放");
        //16:9比例
        ScreenSizeChange.change(holder.psyimg,128,72);
        Glider.loadCrop(holder.itemView.getContext(),holder.psyimg,list.get(position).getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course by its id with 0 as the second argument and "psy_course" as the
                // third; unlike the school news list, no package id is taken from the item.
                CourseActivity.launch(holder.itemView.getContext(),list.get(position).getId(),0,"psy_course");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, which keeps binding from touching the list before setList.
        return list == null ? 0 : list.size();
    }

    class PsyTeacherCourseListHolder extends RecyclerView.ViewHolder {

        TextView courseName,courseNum;
        RoundAngleImageView psyimg;

        public PsyTeacherCourseListHolder(@NonNull View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.psy_main_teacher_course_name);
            psyimg = itemView.findViewById(R.id.psy_main_teacher_course_img);
            courseNum = itemView.findViewById(R.id.psy_main_teacher_course_num);
        }
    }
}
