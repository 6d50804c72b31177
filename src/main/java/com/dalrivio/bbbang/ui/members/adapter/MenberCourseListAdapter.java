/*
 * Shows member share courses as cards in a RecyclerView and reports taps on their share button.
 * setData supplies a list of LoveShareCourseBean.DataBean, and onBindViewHolder fills each card
 * from the item's course object (getMustCoursesVO), its commission (getPrices) and its share
 * details (getShare). A tap on the share label first hands the course or package id and the share
 * fields to the registered MemberShipClick, if there is one. It then always sends a click
 * analytics event.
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
import com.dalrivio.bbbang.ui.members.bean.LoveShareCourseBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MenberCourseListAdapter extends RecyclerView.Adapter<MenberCourseListAdapter.ViewHolder> {

    Context context;
    List<LoveShareCourseBean.DataBean> dataBeans;

    /**
     * Stays null until setMemberShipClick is called. While it is null, share taps still send the
     * analytics event but notify no listener.
     */
    MemberShipClick memberShipClick;

    public MenberCourseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every row. Passing null
     * empties the list through getItemCount.
     */
    public void setData(List<LoveShareCourseBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenberCourseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout params come from the
        // RecyclerView while RecyclerView itself attaches the view.
        return new MenberCourseListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.mentervip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenberCourseListAdapter.ViewHolder holder, int position) {
        // Glide uses the adapter's stored context here, while the click handler below uses the
        // holder's own view context.
        Glide.with(context).load(dataBeans.get(position).getMustCoursesVO().getCover()).into(holder.coverImg);
        holder.itemName.setText(dataBeans.get(position).getMustCoursesVO().getTitle());
        // Wraps the period count and price in fixed Chinese text. For example, totalPeriod 12
        // shows "共12期", and price 99 shows "￥99".
        holder.itemTitle.setText("共" + dataBeans.get(position).getMustCoursesVO().getTotalPeriod() + "期");
        holder.itemPrice.setText("￥" + dataBeans.get(position).getMustCoursesVO().getPrice());
        holder.itemShare.setText("赚" + dataBeans.get(position).getPrices().getCommission() + "彬币");
        holder.itemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberShipClick != null) {
                    // A positive courseId wins; otherwise the package id is sent. For example,
                    // courseId 0 with coursePackageId 7 calls itemClick(7, url, title, desc,
                    // logo).
                    if (dataBeans.get(position).getMustCoursesVO().getCourseId() > 0) {
                        memberShipClick.itemClick(dataBeans.get(position).getMustCoursesVO().getCourseId(), dataBeans.get(position).getShare().getUrl(), dataBeans.get(position).getShare().getTitle(), dataBeans.get(position).getShare().getDesc(), dataBeans.get(position).getShare().getLogo());
                    } else {
                        memberShipClick.itemClick(dataBeans.get(position).getMustCoursesVO().getCoursePackageId(), dataBeans.get(position).getShare().getUrl(), dataBeans.get(position).getShare().getTitle(), dataBeans.get(position).getShare().getDesc(), dataBeans.get(position).getShare().getLogo());
                    }
                }
                // Runs whether or not a listener is set. It sends both raw ids and zero for the
                // membership and psychology ids.
                courseSubMit(holder.itemView.getContext(), dataBeans.get(position).getMustCoursesVO().getCourseId(), dataBeans.get(position).getMustCoursesVO().getCoursePackageId(), 0, 0);
            }
        });
    }

    /**
     * Every parameter is sent as a string by concatenating it with an empty string. counselorId is
     * always "0" here.
     */
    private void courseSubMit(Context context, int courseId, int cpkId, int memberTypeId, int psycholId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("distribution_share_sku")
                .page("distribution")
                .addParameter("courseId", courseId + "")
                .addParameter("cpkId", cpkId + "")
                .addParameter("memberTypeId", memberTypeId + "")
                .addParameter("psycholId", psycholId + "")
                .addParameter("counselorId", 0 + "")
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
        // A null list counts as zero rows, so onBindViewHolder is only reached after setData has
        // supplied a non-null list.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Looks up each child view once per holder, so binds only set content. The layout and view ids
     * match the ones MenberPsyAdapter uses.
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
