/*
 * Draws page-indicator dots. setSize sets how many dots there are and setSelectPosition sets which
 * one is highlighted. Both refresh every dot.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class VipIndicatorAdapter extends RecyclerView.Adapter<VipIndicatorAdapter.VipIndicatorHolder> {
    private int size;
    public void setSize(int size) {
        this.size = size;
        notifyDataSetChanged();
    }
    /**
     * Starts at 0, so the first dot is highlighted before any call. A value outside 0 to size-1
     * highlights no dot.
     */
    private int selectPosition;
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public VipIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_indicator_item,parent,false);
        return new VipIndicatorHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull VipIndicatorHolder holder, int position) {
        // The selected dot gets the pink circle and every other dot the white one. Both branches
        // set a drawable, so recycled dots never keep a stale highlight.
        if(position==selectPosition){
            holder.view.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.circle_pink));
        }else{
            holder.view.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.circle_white));
        }
    }

    @Override
    public int getItemCount() {
        // The dot count is only this number. No data list backs the rows.
        return size;
    }

    class VipIndicatorHolder extends RecyclerView.ViewHolder {
       View view;
        public VipIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            view=itemView.findViewById(R.id.vip_banner_indicator_item);
        }
    }
}
