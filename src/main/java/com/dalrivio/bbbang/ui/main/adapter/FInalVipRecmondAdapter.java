/*
 * Shows recommended course entries as cover-and-title tiles and opens CourseActivity for the
 * tapped one, passing its id with 0 and an empty string. setRecmondList replaces the list and
 * redraws every row.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRecmondBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FInalVipRecmondAdapter extends RecyclerView.Adapter<FInalVipRecmondAdapter.FInalVipRecmondHolder> {

    /**
     * Starts as an empty list so that getItemCount can call size without a null check. Passing
     * null to setRecmondList makes the next getItemCount throw a NullPointerException.
     */
    List<FinalVipRecmondBean.DataBean> recmondList = new ArrayList<>();

    public void setRecmondList(List<FinalVipRecmondBean.DataBean> recmondList) {
        this.recmondList = recmondList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FInalVipRecmondHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.final_vip_recmond_item, parent, false);
        return new FInalVipRecmondHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FInalVipRecmondHolder holder, int position) {
        FinalVipRecmondBean.DataBean finalRecmendBean = recmondList.get(position);

        Glide.with(holder.itemView.getContext()).load(finalRecmendBean.getCover()).into(holder.recmondCover);
        holder.recmondTitle.setText(finalRecmendBean.getTitle());

        // An anonymous listener is set on every bind so it captures the bean at this position, not
        // one from an earlier binding of the recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseActivity.launch(holder.itemView.getContext() , finalRecmendBean.getId(), 0, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this has no null guard and relies on the field never being
        // null.
        return recmondList.size();
    }

    class FInalVipRecmondHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView recmondCover;
        TextView recmondTitle;

        public FInalVipRecmondHolder(@NonNull View itemView) {
            super(itemView);

            recmondCover = itemView.findViewById(R.id.finalvip_recmond_cover);
            recmondTitle = itemView.findViewById(R.id.finalvip_recmond_title);
        }
    }

}
