/*
 * Shows a list of live sessions, each row with cover, title, viewer count, start time and an ended
 * marker, and opens a screen for a tapped session according to its live status.
 * setLiveContentBeans replaces the list and addLiveContentBeans appends another page, and both
 * record the page number that getLivePage returns. Rows of status 2 that fail the paid and
 * payStatus check are passed by live id to a listener set through setLiveItemClickListen, not
 * opened directly.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveContentBean;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class DrawLiveAdapter extends RecyclerView.Adapter<DrawLiveAdapter.DrawLiveHolder> {

    private List<LiveContentBean> liveContentBeans;
    private int livePage;

    /**
     * Keeps the caller's list itself, so later appends through addLiveContentBeans change that
     * same list object.
     */
    public void setLiveContentBeans(List<LiveContentBean> list, int livePage) {
        this.liveContentBeans = list;
        this.livePage = livePage;
        notifyDataSetChanged();
    }

    /**
     * Appends to the stored list, so setLiveContentBeans must have stored a non-null list that
     * accepts addAll before this is called.
     */
    public void addLiveContentBeans(List<LiveContentBean> moretBeans, int livePage) {
        liveContentBeans.addAll(moretBeans);
        this.livePage = livePage;
        notifyDataSetChanged();
    }

    public int getLivePage() {
        return livePage;
    }

    @NonNull
    @Override
    public DrawLiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_live_item, parent, false);

        return new DrawLiveHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DrawLiveHolder holder, int position) {

        Glide.with(holder.itemView.getContext()).load(liveContentBeans.get(position).getMiniCover()).into(holder.cover);
        holder.title.setText(liveContentBeans.get(position).getTitle());
        holder.num.setText(liveContentBeans.get(position).getTotalNum() + "人已看");
        holder.time.setText(liveContentBeans.get(position).getStartTime());

        // Only status 4 shows the state image. Every other status hides it, which also clears the
        // image on a recycled row.
        if (liveContentBeans.get(position).getLiveStatus() == 4) {
            //已结束直播
            holder.state.setVisibility(View.VISIBLE);
        } else {
            holder.state.setVisibility(View.GONE);
        }

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(

                        holder.itemView.getContext(),
                        liveContentBeans.get(position).getLiveStatus(),
                        liveContentBeans.get(position).getLiveId(),
                        liveContentBeans.get(position).getPayStatus(),
                        liveContentBeans.get(position).getPaid()
                );
            }
        });
    }

    /**
     * Uses the listener interface declared in LiveRecycleAdapter. jumpActivity calls it for status
     * 2 rows that fail the payment check.
     */
    LiveRecycleAdapter.onLiveItemClickListen liveItemClickListen;

    private void jumpActivity(Context context, int liveStatus, int liveId, int payStatus, int paid) {

        // Statuses 1 and 3 open the detail screen, status 4 opens playback, status 2 depends on
        // payment, and any other status does nothing.
        switch (liveStatus) {

            case 1:
                //预约中--跳转预约详情
                LiveDetailActivity.lunch(context, "live_list", liveId);
                break;
            case 2:
                //直播中--需要检查是否有支付权限
                if (paid == 1 && payStatus == 0) {
                    //有权限-跳详情
                    LiveDetailActivity.lunch(context, "live_list", liveId);
                } else {
                    liveItemClickListen.onliveItemClickListen(liveId);
                }
                break;

            case 3:
                //跳转详情--
                LiveDetailActivity.lunch(context, "live_list", liveId);
                break;
            case 4:
                //结束--跳回放页
                LivePlayBackActivity.lunch(context, "live_list", liveId);
                break;
        }

    }


    public void setLiveItemClickListen(LiveRecycleAdapter.onLiveItemClickListen liveItemClickListen) {
        this.liveItemClickListen = liveItemClickListen;
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty, so no rows bind before
        // setLiveContentBeans runs.
        return liveContentBeans == null ? 0 : liveContentBeans.size();
    }

    class DrawLiveHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView cover;
        ImageView state;
        TextView time, title;
        TextView num;

        public DrawLiveHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.draw_main_img);
            state = view.findViewById(R.id.draw_state_img);
            time = view.findViewById(R.id.draw_time_tv);
            title = view.findViewById(R.id.draw_title_tv);
            num = view.findViewById(R.id.draw_num_tv);
        }
    }

    public interface onLiveItemClickListen {
        void onliveItemClickListen(int embedStreamId);
    }
}
