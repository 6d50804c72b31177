/*
 * Shows video covers loaded with Glide. Tapping a cover passes that fragment's play URL to the
 * listener set through setOnVideoClickListen; with no listener the tap does nothing.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频
 */
public class PsycholCourseVideoAdapter extends RecyclerView.Adapter<PsycholCourseVideoAdapter.PsycholCourseVideoHolder> {
    /**
     * Empty until setVideoList is called, so the count starts at 0.
     */
    List<CourseListInfoBean.DataBean.FragmentsBean> videoList = new ArrayList<>();

    public void setVideoList(List<CourseListInfoBean.DataBean.FragmentsBean> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsycholCourseVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_video_item, parent, false);
        return new PsycholCourseVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsycholCourseVideoHolder holder, int position) {
        CourseListInfoBean.DataBean.FragmentsBean bean = videoList.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getCover()).into(holder.videoCover);

        // The listener is read at tap time. The captured bean is the fragment at this bind's
        // position, and a later rebind replaces this click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVideoClickListen!=null){
                    onVideoClickListen.onVideoClickListen(bean.getPlayUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class PsycholCourseVideoHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView videoCover;

        public PsycholCourseVideoHolder(@NonNull View itemView) {
            super(itemView);
            videoCover = itemView.findViewById(R.id.psychol_course_video_cover);
            // Runs once when the holder is created, with the values 165 and 92, not on every bind.
            ScreenSizeChange.change(videoCover,165,92);
        }
    }

    /**
     * Null until it is set, and while null, taps on covers are ignored.
     */
    OnVideoClickListen onVideoClickListen;

    public void setOnVideoClickListen(OnVideoClickListen onVideoClickListen){
        this.onVideoClickListen=onVideoClickListen;
    }

    // 点击观看视频
    public interface OnVideoClickListen{
        void onVideoClickListen(String playUrl);
    }
}
