/*
 * Shows live sessions as rows with a cover, title, subtitle and start time, and switches each
 * row's status strip and action text by live status. A tap on the action text first records an
 * analytics click through liveSubMit, then opens a screen chosen from the same status: the detail
 * screen for 1 and 3, the live room for 2, playback for 4. setLivesBeanList replaces the data and
 * triggers a full rebind.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MainVipLiveItemAdapter extends RecyclerView.Adapter<MainVipLiveItemAdapter.MainVipCourseItemHolder> {

    /**
     * Null until setLivesBeanList runs; getItemCount treats null as an empty list.
     */
    List<MainVipBean.DataBean.LivesBean> livesBeanList;


    public void setLivesBeanList(List<MainVipBean.DataBean.LivesBean> list) {
        this.livesBeanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainVipCourseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_live_item, parent, false);
        return new MainVipCourseItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainVipLiveItemAdapter.MainVipCourseItemHolder holder, int position) {
        holder.liveName.setText(livesBeanList.get(position).getTitle());
        holder.liveAuthor.setText(livesBeanList.get(position).getSubtitle());
        holder.liveTime.setText(livesBeanList.get(position).getStartTime());
        Glide.with(holder.itemView.getContext())
                .load(livesBeanList.get(position).getCoverUrl())
                .into(holder.cover);
        // Statuses 1, 3 and 4 show the non-live strip and differ only in icon and labels, and
        // status 2 shows the live strip instead. Any other value changes none of these views, so
        // they keep whatever the recycled holder last displayed.
        switch (livesBeanList.get(position).getLiveStatus()){
              // 1待直播  2直播中  3 未回放 4已回放
            case 1:
                holder.noLiveLine.setVisibility(View.VISIBLE);
                holder.liveIngLine.setVisibility(View.GONE);
                holder.liveStateImg.setImageResource(R.mipmap.vip_live_state_yuyue);
                holder.liveSkip.setText("查看");
                holder.liveStateTv.setText("预告");
                break;
            case 2:
                holder.noLiveLine.setVisibility(View.GONE);
                holder.liveIngLine.setVisibility(View.VISIBLE);
                holder.liveSkip.setText("进入直播间");
                break;
            case 3:
            case 4:
                holder.noLiveLine.setVisibility(View.VISIBLE);
                holder.liveIngLine.setVisibility(View.GONE);
                holder.liveStateImg.setImageResource(R.mipmap.vip_live_state_back);
                holder.liveSkip.setText("查看");
                holder.liveStateTv.setText("回放");
                break;

        }
        // The analytics event is sent on every tap before navigation, even for a status outside 1
        // to 4, where no screen opens.
        holder.liveSkip.setOnClickListener(v -> {
            liveSubMit(holder.itemView.getContext(),livesBeanList.get(position).getLiveId());
            // Statuses 3 and 4 look the same in the row but split here: 3 goes to the detail
            // screen together with 1, and 4 goes to playback.
            switch (livesBeanList.get(position).getLiveStatus()){
                case 1:
                case 3:
                    LiveDetailActivity.lunch(holder.itemView.getContext(),"vip",livesBeanList.get(position).getLiveId());
                    break;
                case 2:
                    CourseLiveActivity.launch(holder.itemView.getContext(),"vip",livesBeanList.get(position).getLiveId());
                    break;
                case 4:
                    LivePlayBackActivity.lunch(holder.itemView.getContext(),"vip",livesBeanList.get(position).getLiveId());
                    break;
            }
        });
    }


    /**
     * Submits a "click" event for element "member_home_live" on page "vip", with the live id
     * turned into text as the MEMBER_HOME_LIVE parameter, so id 57 is sent as "57".
     */
    private void liveSubMit(Context context, int id){
        BBAnalytics.submitEvent(context, AnalyticsEvent
                .builder()
                .event("click")
                .element("member_home_live")
                .page("vip")
                .addParameter("MEMBER_HOME_LIVE",""+id)
                .create());
    }
    @Override
    public int getItemCount() {
        return livesBeanList == null ? 0 : livesBeanList.size();
    }


    class MainVipCourseItemHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover;
        TextView liveName;
        TextView liveAuthor;
        TextView liveTime;
        TextView liveSkip;
        LinearLayout liveIngLine, noLiveLine;
        TextView liveStateTv;
        ImageView liveStateImg;

        /**
         * Looks up every view of vip_live_item once; liveIngLine and noLiveLine are the two status
         * strips whose visibility onBindViewHolder toggles.
         */
        public MainVipCourseItemHolder(View itemView) {
            super(itemView);
            liveName = itemView.findViewById(R.id.vip_live_item_name);
            liveAuthor = itemView.findViewById(R.id.vip_live_item_autername);
            liveTime = itemView.findViewById(R.id.vip_live_item_time);
            liveSkip = itemView.findViewById(R.id.vip_live_item_skip);
            cover = itemView.findViewById(R.id.vip_live_item_cover);
            liveIngLine = itemView.findViewById(R.id.live_living_line);
            noLiveLine = itemView.findViewById(R.id.live_noliving_line);
            liveStateTv = itemView.findViewById(R.id.live_state_tv);
            liveStateImg = itemView.findViewById(R.id.live_state_img);

        }
    }

}
