/*
 * Shows psychology items for member sharing in the same card layout as the course share list,
 * filled from each item's getPsychol, getPrices and getShare objects. A tap on the share label
 * hands the psychology id and the share URL, title, description and logo to a registered
 * MemberShipClick. It then always sends the same "distribution_share_sku" analytics event as the
 * course list, with only psycholId set to a nonzero value.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.members.bean.LoveSharePsyBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MenberPsyAdapter extends RecyclerView.Adapter<MenberPsyAdapter.ViewHolder> {

    Context context;
    List<LoveSharePsyBean.DataBean> dataBeans;

    /**
     * Optional, and null until setMemberShipClick runs. With no listener, taps only send
     * analytics.
     */
    MemberShipClick memberShipClick;

    public MenberPsyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LoveSharePsyBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenberPsyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses mentervip_item, so the ViewHolder below finds the same view ids as in the course
        // share adapter.
        return new MenberPsyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.mentervip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenberPsyAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(dataBeans.get(position).getPsychol().getCover()).into(holder.coverImg);
        holder.itemName.setText(dataBeans.get(position).getPsychol().getTitle());
        // An empty or null subtitle shows an empty string, so a recycled row never keeps an
        // earlier item's subtitle.
        holder.itemTitle.setText(TextUtils.isEmpty(dataBeans.get(position).getPsychol().getSubTitle()) ? "" : ("" + dataBeans.get(position).getPsychol().getSubTitle()));
        holder.itemPrice.setText("￥" + dataBeans.get(position).getPsychol().getPrice());
        // Fills the share label with the commission between fixed text. For example, commission 15
        // shows "赚15彬币".
        holder.itemShare.setText("赚" + dataBeans.get(position).getPrices().getCommission() + "彬币");
        holder.itemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberShipClick != null) {
                    // Passes the psychology item's own id. There is no fallback to another id, as
                    // the course adapter has.
                    memberShipClick.itemClick(dataBeans.get(position).getPsychol().getId(), dataBeans.get(position).getShare().getUrl(), dataBeans.get(position).getShare().getTitle(), dataBeans.get(position).getShare().getDesc(), dataBeans.get(position).getShare().getLogo());
                }
                // Sends the psychology id as psycholId and zero for the course, package,
                // membership-type and counselor ids.
                courseSubMit(holder.itemView.getContext(), 0, 0, 0, dataBeans.get(position).getPsychol().getId(), 0);
            }
        });
    }

    /**
     * Takes counselorId as a parameter, unlike the course version, but every call in this adapter
     * passes 0.
     */
    private void courseSubMit(Context context, int courseId, int cpkId, int memberTypeId, int psycholId, int counselorId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("distribution_share_sku")
                .page("distribution")
                .addParameter("courseId", courseId + "")
                .addParameter("cpkId", cpkId + "")
                .addParameter("memberTypeId", memberTypeId + "")
                .addParameter("psycholId", psycholId + "")
                .addParameter("counselorId", counselorId + "")
                .create());
    }

    public interface MemberShipClick {
        void itemClick(int id, String url, String title, String desc, String logo);
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows, so binding never reads a null list.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Finds the five views once per holder, matching the course share adapter's ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundAngleImageView coverImg;
        public TextView itemName, itemTitle, itemPrice, itemShare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.item_member_img);
            itemName = itemView.findViewById(R.id.member_name);
            itemTitle = itemView.findViewById(R.id.member_title);
            itemPrice = itemView.findViewById(R.id.member_price);
            itemShare = itemView.findViewById(R.id.member_share);
        }
    }
}
