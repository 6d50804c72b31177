/*
 * Shows a list of packages in a RecyclerView, each row with a cover image loaded by Glide and a
 * text giving the package's course count. setDataBeans swaps in the list that onBindViewHolder
 * reads by position, and tapping a row passes that package's id to Lazy.getPackageDetail.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MainPackageAdapter extends RecyclerView.Adapter<MainPackageAdapter.MainPackageHolder> {
    List<HomeVarietyBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * The given list is kept by reference and every row is redrawn; passing null would make
     * getItemCount throw.
     */
    public void setDataBeans(List<HomeVarietyBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public MainPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_package, parent, false);
        return new MainPackageHolder(view);
    }

    @Override
    public void onBindViewHolder(MainPackageHolder holder, int position) {
        HomeVarietyBean.DataBean bean = dataBeans.get(position);
        // The count sits between the two fixed characters, so a total of 12 shows as 全12集.
        holder.title.setText("全" + bean.getTotalCourse() + "集");
        Glide.with(holder.itemView.getContext()).load(bean.getCover()).into(holder.cover);
        // The listener is set again on each bind, so a recycled row opens the id of the bean it
        // now shows.
        holder.itemView.setOnClickListener(view -> {
            Lazy.getPackageDetail(holder.itemView.getContext(), bean.getId());
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class MainPackageHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover; // 封面
        TextView title; // 标题

        public MainPackageHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            cover = itemView.findViewById(R.id.home_package_cover2);
            title = itemView.findViewById(R.id.home_package_tv2);
        }
    }


}
