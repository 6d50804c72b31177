package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.MineRightBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of title and image rows. setRightList swaps in a new list and refreshes, and each
 * bind sets the title and loads the image with Glide.
 */
public class MineRightAdapter extends RecyclerView.Adapter<MineRightAdapter.MineRightHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setRightList is called. The setter
     * then stores the caller's list itself, not a copy.
     */
    List<MineRightBean.DataBean> rightList=new ArrayList<>();

    public void setRightList(List<MineRightBean.DataBean> rightList) {
        this.rightList = rightList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MineRightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_right_item,parent,false);

        return new MineRightHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MineRightHolder holder, int position) {
          MineRightBean.DataBean dataBean=rightList.get(position);
        holder.title.setText(dataBean.getTitle());
        // Glide loads the image URL into the rounded image view on every bind, so a recycled row
        // gets the new item's picture.
        Glide.with(holder.itemView.getContext()).load(dataBean.getImg()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return rightList.size();
    }

    class MineRightHolder extends RecyclerView.ViewHolder {
        TextView title;
        RoundAngleImageView img;
        public MineRightHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.right_item_title);
            img=itemView.findViewById(R.id.right_item_img);
        }
    }
}
