/*
 * Shows a row of rounded image covers; tapping one opens PicturesShowActivity on the full list of
 * URLs, starting at that image. setImgBeans keeps the bean list and rebuilds a parallel urls list,
 * so index i in both refers to the same picture. This lets the click handler pass its adapter
 * position straight through as the start index.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.comment.PicturesShowActivity;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRightImgBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FinalVipFiveImgAdapter extends RecyclerView.Adapter<FinalVipFiveImgAdapter.FinalVipFiveImgHolder> {


    List<FinalVipRightImgBean> imgBeans = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();

    public void setImgBeans(List<FinalVipRightImgBean> beans) {
        this.imgBeans = beans;
        // A new list is built rather than clearing the old one, so the list object passed to an
        // earlier launch is not altered.
        urls = new ArrayList<>();
        for (int i = 0; i < imgBeans.size(); i++) {
            urls.add(imgBeans.get(i).getUrl());

        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FinalVipFiveImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.final_vip_five_img, parent, false);
        FinalVipFiveImgHolder holder = new FinalVipFiveImgHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FinalVipFiveImgHolder holder, int position) {

        FinalVipRightImgBean bean = imgBeans.get(position);
        holder.bindData(bean);
        // The listener captures the position at bind time. setImgBeans redraws through
        // notifyDataSetChanged, which rebinds every row, so that position stays in step with urls.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicturesShowActivity.launch(holder.itemView.getContext(),urls,position,"page");
            }
        });

    }

    @Override
    public int getItemCount() {
        return imgBeans.size();
    }

    class FinalVipFiveImgHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView cover;

        public FinalVipFiveImgHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.final_vip_five_img_item);
            // Sizing runs once per holder in the constructor, so recycled holders keep it without
            // redoing it on each bind.
            ScreenSizeChange.change(cover, 150, 100);
        }


        public void bindData(FinalVipRightImgBean bean) {
            Glide.with(itemView.getContext()).load(bean.getUrl()).into(cover);
        }

    }


}
