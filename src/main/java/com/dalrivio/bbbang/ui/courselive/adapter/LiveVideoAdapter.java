/*
 * Shows a numbered list of a live course's video resources, each with a play label. Tapping the
 * label marks it as played and passes that video's file to the listener set through
 * setOnVideoPlayCLick. The list is provided by setVideoResourcesBeanList, and the count is zero
 * until then.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;

import java.util.List;

public class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.VideoHolder> {
    private List<LiveDetailBean.VideoResourcesBean> videoResourcesBeanList;

    public void setVideoResourcesBeanList(List<LiveDetailBean.VideoResourcesBean> list){
        this.videoResourcesBeanList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row is not given the parent's layout params at
        // inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_video_item,null);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // The title gets a 1-based index, e.g. position 0 with title "Intro" becomes "1.Intro".
        holder.courseName.setText((position+1)+"."+videoResourcesBeanList.get(position).getTitle());
        // The label is reset on every bind so a recycled row does not keep the text set by an
        // earlier tap.
        holder.playTv.setText("立即播放");
        holder.playTv.setOnClickListener(v -> {
            // The label changes on tap even when no listener is set.
            holder.playTv.setText("播放完成");
            if (onVideoPlayCLick!=null){
                onVideoPlayCLick.onVideoPlayCLick(videoResourcesBeanList.get(position).getFile());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until a list is set.
        return videoResourcesBeanList==null?0:videoResourcesBeanList.size();
    }
    class VideoHolder extends RecyclerView.ViewHolder{
        TextView courseName;
        TextView playTv;
        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.course_name_tv);
            playTv = itemView.findViewById(R.id.video_play_tv);
        }
    }
    /**
     * Null until set; taps then only change the label.
     */
    OnVideoPlayCLick onVideoPlayCLick;
    public interface OnVideoPlayCLick{
        /**
         * 播放资源
         * @param url
         */
        void onVideoPlayCLick(String url);
    }

    public void setOnVideoPlayCLick(OnVideoPlayCLick onVideoPlayCLick) {
        this.onVideoPlayCLick = onVideoPlayCLick;
    }
}
