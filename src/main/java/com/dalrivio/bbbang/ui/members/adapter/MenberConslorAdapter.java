/*
 * Lists counselors with an avatar, name, subtitle, price and a share button that shows the
 * commission. Tapping share first submits a click analytics event, then, if a listener is set,
 * passes the counselor id and that row's share URL, title, description and logo to it. setData
 * swaps in the list and redraws everything.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.members.bean.LoveShareConslorBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MenberConslorAdapter extends RecyclerView.Adapter<MenberConslorAdapter.ViewHolder> {
    Context context;
    /**
     * Stays null until setData is called, so the list shows no rows until then.
     */
    List<LoveShareConslorBean.DataBean> dataBeans;
    MemberShipClick memberShipClick;

    public MenberConslorAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LoveShareConslorBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.mentervip_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(dataBeans.get(position).getCounselor().getAvatar()).into(holder.coverImg);
        holder.itemName.setText(dataBeans.get(position).getCounselor().getName());
        holder.itemTitle.setText("" + dataBeans.get(position).getCounselor().getSubTitle());
        // The price is prefixed with ￥. The share button reads 赚 + commission + 彬币.
        holder.itemPrice.setText("￥" + dataBeans.get(position).getCounselor().getPrice());
        holder.itemShare.setText("赚" + dataBeans.get(position).getPrices().getCommission() + "彬币");
        holder.itemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent even when no listener has been set.
                courseSubMit(holder.itemView.getContext(), dataBeans.get(position).getCounselor().getId());
                if (memberShipClick != null) {
                    memberShipClick.itemClick(dataBeans.get(position).getCounselor().getId(),
                            dataBeans.get(position).getShare().getUrl(),
                            dataBeans.get(position).getShare().getTitle(),
                            dataBeans.get(position).getShare().getDesc(),
                            dataBeans.get(position).getShare().getLogo());
                }
            }
        });
    }

    /**
     * Builds a click event for element distribution_share_sku on page distribution. Only
     * counselorId carries a real value; the other ids are fixed at "0". id+"" turns the int into
     * the String the builder receives.
     */
    private void courseSubMit(Context context, int id){
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder()
                        .event("click")
                        .element("distribution_share_sku")
                        .page("distribution")
                        .addParameter("courseId","0")
                        .addParameter("cpkId","0")
                        .addParameter("memberTypeId","0")
                        .addParameter("psycholId","0")
                        .addParameter("counselorId",id+"")
                        .create()
        );
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData runs, or if it is passed null.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView coverImg;
        TextView itemName;
        TextView itemTitle;
        TextView itemPrice;
        TextView itemShare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.item_member_img);
            itemName = itemView.findViewById(R.id.member_name);
            itemTitle = itemView.findViewById(R.id.member_title);
            itemPrice = itemView.findViewById(R.id.member_price);
            itemShare = itemView.findViewById(R.id.member_share);
        }
    }

    public interface MemberShipClick {
        /**
         * Arguments arrive in this order: counselor id, share URL, share title, share description,
         * share logo.
         */
        void itemClick(int id, String url, String shareTitle, String shareDesc, String shareLogo);
    }

    public void setMemberShipClick(MemberShipClick click) {
        this.memberShipClick = click;
    }
}
