/*
 * Shows image tiles with a title that is visible in only one mode. setImgTvBeans stores the list
 * and a type together, and onBindViewHolder reads both on every bind.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.FinalVipImgTvBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FinalVipImgTvAdapter extends RecyclerView.Adapter<FinalVipImgTvAdapter.FinalVipImgTvHolder> {


    List<FinalVipImgTvBean> imgTvBeans = new ArrayList<>();
    /**
     * Defaults to 0 until setImgTvBeans runs, and 0 hides the titles.
     */
    int type ;

    public void setImgTvBeans(List<FinalVipImgTvBean> beans,int type) {
        imgTvBeans = beans;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FinalVipImgTvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.finalvip_imgtv_item, parent, false);
        FinalVipImgTvHolder holder = new FinalVipImgTvHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FinalVipImgTvHolder holder, int position) {
        FinalVipImgTvBean bean = imgTvBeans.get(position);
        // The text is set even when it will be hidden, so switching type to 2 only needs a rebind.
        holder.imgTvTitle.setText(bean.getTitle());
        Glide.with(holder.itemView.getContext()).load(bean.getImg()).into(holder.imgTvImg);

        // Type 2 shows the title; any other value, for example 0 or 1, sets it GONE. Both branches
        // are needed because holders are recycled and would otherwise keep the last row's
        // visibility.
        if (type==2){
            holder.imgTvTitle.setVisibility(View.VISIBLE);
        }else {
            holder.imgTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imgTvBeans.size();
    }

    class FinalVipImgTvHolder extends RecyclerView.ViewHolder {

        TextView imgTvTitle;
        RoundAngleImageView imgTvImg;

        public FinalVipImgTvHolder(@NonNull View itemView) {
            super(itemView);
            imgTvTitle = itemView.findViewById(R.id.imgtv_item_title);
            imgTvImg = itemView.findViewById(R.id.imgtv_item_img);
        }
    }
}
