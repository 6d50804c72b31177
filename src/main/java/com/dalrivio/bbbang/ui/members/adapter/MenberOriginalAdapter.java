/*
 * Lists member original course packages as cards showing a title and a cover image. A tap on a
 * whole card opens CoursePackageActivity for that item's id and then sends a click analytics event
 * that names the package as cpkId. Data arrives through setData, and getItemCount treats a null
 * list as empty.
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
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MenberOriginalAdapter extends RecyclerView.Adapter<MenberOriginalAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list reference as passed to setData. Null means no rows.
     */
    private List<ContentListBean.DataBean> dataBeans;
    MemberShipClick memberShipClick;

    public MenberOriginalAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ContentListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenberOriginalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenberOriginalAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.mentersoriginal_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenberOriginalAdapter.ViewHolder holder, int position) {
        holder.item_title.setText(dataBeans.get(position).getTitle());
        // Glide is tied to the row view's context rather than the stored adapter context.
        Glide.with(holder.itemView.getContext()).load(dataBeans.get(position).getCover()).into(holder.item_img);

        holder.itemView.setOnClickListener(view -> {
            // The item's id is treated as a course package id, and an empty string is passed as
            // the launch source.
            CoursePackageActivity.launch(holder.itemView.getContext(), dataBeans.get(position).getId(), "");
            // The activity launch comes first, and the analytics event is sent in the same tap.
            courseSubMit(holder.itemView.getContext(), 0, dataBeans.get(position).getId());
        });
    }

    /**
     * courseId is sent as "0" from this adapter, so these events are told apart by cpkId alone.
     */
    private void courseSubMit(Context context, int courseId, int cpkId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("member_home_original_course")
                .page("vip")
                .addParameter("courseId", courseId + "")
                .addParameter("cpkId", cpkId + "")
                .create());
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }

    @Override
    public int getItemCount() {
        // Returns zero while setData has not supplied a list or was given null.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public interface MemberShipClick {
        void itemClick(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item_title;
        public RoundAngleImageView item_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_original_title);
            item_img = itemView.findViewById(R.id.item_original_img);
            // Passes 88 and 88 to ScreenSizeChange.change for the cover, once per holder rather
            // than on each bind.
            ScreenSizeChange.change(item_img,88,88);
        }
    }
}
