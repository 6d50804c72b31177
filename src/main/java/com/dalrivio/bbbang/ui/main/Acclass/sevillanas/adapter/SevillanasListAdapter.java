/*
 * Lists the courses of a package, binding each course's cover, title and optional trial length,
 * and opens IntroductionWebViewActivity with the course's m3u8 address and title when a row is
 * tapped. Data and the package id arrive through setStringList; until then courseListBeans is null
 * and the list shows no rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity.IntroductionWebViewActivity;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class SevillanasListAdapter extends RecyclerView.Adapter<SevillanasListAdapter.SevillanasImgHolder> {
    List<CourseListIndexBean.DataBean.CourseListBean> courseListBeans;
    int coursePackageId;

    public void setStringList(List<CourseListIndexBean.DataBean.CourseListBean> courseListBeans, int coursePackageId) {
        this.courseListBeans = courseListBeans;
        this.coursePackageId = coursePackageId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SevillanasImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sevillanas_list_item, parent, false);
        return new SevillanasImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SevillanasImgHolder holder, int position) {
        final CourseListIndexBean.DataBean.CourseListBean courseListBean = courseListBeans.get(position);
        Glide.with(holder.itemView.getContext()).load(courseListBean.getCover()).into(holder.courseCover);
        holder.courseTitle.setText(courseListBean.getTitle());
        // The trial label shows only for a positive audition length, formatted by
        // Lazy.generateTime; zero or less hides it with GONE so it takes no space. Both branches
        // set visibility because rows are recycled and may carry the previous course's state.
        if (courseListBean.getAuditionLength() > 0) {
            holder.courseLength.setVisibility(View.VISIBLE);
            holder.courseLength.setText("试看 " + Lazy.generateTime(courseListBean.getAuditionLength()));
        } else {
            holder.courseLength.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so a recycled row opens the course now bound to it;
        // an empty string is passed as the launch call's second argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntroductionWebViewActivity.launch(holder.itemView.getContext(), courseListBean.getM3u8(),"",courseListBean.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setStringList is called, counts as zero rows.
        return courseListBeans == null ? 0 : courseListBeans.size();
    }

    class SevillanasImgHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView courseCover;
        TextView courseTitle,courseLength;

        public SevillanasImgHolder(View view) {
            super(view);
            courseCover = (RoundAngleImageView) view.findViewById(R.id.course_cover);
            courseLength = (TextView) view.findViewById(R.id.course_length);
            courseTitle = (TextView) view.findViewById(R.id.course_title);
            // The cover is resized once per holder through ScreenSizeChange, so recycled rows keep
            // that size.
            ScreenSizeChange.change(courseCover,134,75);
        }
    }
}
