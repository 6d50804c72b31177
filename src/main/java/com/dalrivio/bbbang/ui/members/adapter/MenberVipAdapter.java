/*
 * Lists member VIP offers as cards showing name, selling title, price, commission and a cover
 * chosen from the membership period. The caller passes server beans in through setData and
 * registers a MemberShipClick. Tapping a row's share text first records an analytics click, then
 * hands the member id and share details to that listener. Every bind reads straight from the
 * stored list, so each bean must hold a member, a prices object and a share object.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.members.bean.LoveShareMemberBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class MenberVipAdapter extends RecyclerView.Adapter<MenberVipAdapter.ViewHolder> {


    /**
     * Held by reference, not copied; it stays null until setData runs, and getItemCount counts
     * that as zero rows.
     */
    List<LoveShareMemberBean.DataBean> dataBeans;
    Context context;
    /**
     * Optional; when it is null, a share tap still records analytics and nothing else happens.
     */
    MemberShipClick memberShipClick;

    public MenberVipAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LoveShareMemberBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.mentervip_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Each row reads getMember and getPrices from its bean, so a bean missing either one
        // throws here during binding.
        viewHolder.itemName.setText(dataBeans.get(i).getMember().getName());
        viewHolder.itemTitle.setText(dataBeans.get(i).getMember().getSellTitle());
        // The yuan sign goes in front of the raw price, e.g. price 99 shows as ￥99.
        viewHolder.itemPrice.setText("￥" + dataBeans.get(i).getMember().getPrice());
        viewHolder.itemShare.setText("赚" + dataBeans.get(i).getPrices().getCommission() + "彬币");
        // Only a period of exactly 365 gets the year cover; any other value, such as 30 or 366,
        // gets the month cover.
        if (dataBeans.get(i).getMember().getPeriod()==365) {
            viewHolder.coverImg.setImageResource(R.mipmap.love_share_vip_year);
        } else {
            viewHolder.coverImg.setImageResource(R.mipmap.love_share_vip_month);
        }


        // The click listener is set again on every bind, so a recycled holder always acts on its
        // current position i.
        viewHolder.itemShare.setOnClickListener(view -> {
            // Analytics is sent before the listener is checked and does not depend on it; the
            // course, course package and psychol ids go out as 0, and only the member id carries a
            // real value.
            courseSubMit(viewHolder.itemView.getContext(),0,0,dataBeans.get(i).getMember().getId(),0);
            if (memberShipClick != null) {
                memberShipClick.itemClick(dataBeans.get(i).getMember().getId(),dataBeans.get(i).getShare().getUrl(),dataBeans.get(i).getShare().getTitle(),dataBeans.get(i).getShare().getDesc(),dataBeans.get(i).getShare().getLogo());
            }
        });


    }

    /**
     * All ids are sent as strings, and counselorId is always "0".
     */
    private void courseSubMit(Context context,int courseId,int cpkId,int memberId,int psycholgId) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder()
                        .event("click")
                        .element("distribution_share_sku")
                        .page("distribution")
                        .addParameter("courseId", courseId + "")
                        .addParameter("cpkId", cpkId + "")
                        .addParameter("memberTypeId", memberId + "")
                        .addParameter("psycholId", psycholgId + "")
                        .addParameter("counselorId", "0")
                        .create());
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }
    /**
     * Receives the member id, then the share url, title, description and logo image url, in that
     * order.
     */
    public interface MemberShipClick {
        void itemClick(int id,String url,String title,String desc,String imageUrl);
    }


    @Override
    public int getItemCount() {
        if (dataBeans == null) {
            return 0;
        } else {
            return dataBeans.size();
        }
    }





    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView coverImg;//封面图片
        TextView itemName;//标题
        TextView itemTitle;//修饰过的标题
        TextView itemPrice;//价格
        TextView itemShare;//    分享出去赚钱多少

        public ViewHolder(View view) {
            super(view);
            coverImg = view.findViewById(R.id.item_member_img);
            itemName = view.findViewById(R.id.member_name);
            itemTitle = view.findViewById(R.id.member_title);
            itemPrice = view.findViewById(R.id.member_price);
            itemShare = view.findViewById(R.id.member_share);
        }
    }
}
