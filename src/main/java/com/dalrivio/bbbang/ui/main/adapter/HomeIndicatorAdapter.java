/*
 * Draws a row of page indicator dots whose count and highlighted index are set from outside; the
 * dot at selectPosition is pink and every other dot is white.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class HomeIndicatorAdapter extends RecyclerView.Adapter<HomeIndicatorAdapter.VipIndicatorHolder> {
    /**
     * Starts at 0, so the first dot is highlighted before setSelectPosition is called; a value
     * outside 0 to size-1 highlights no dot.
     */
    private int selectPosition;
    private int size;

    /**
     * Each setter redraws all dots, so a change of count and a change of selection can arrive in
     * either order.
     */
    public void setSize(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.vip_indicator_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new VipIndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipIndicatorHolder holder, int position) {
        if (position == selectPosition) {
            holder.view.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.circle_pink));
        } else {
            holder.view.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.circle_white));
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    class VipIndicatorHolder extends RecyclerView.ViewHolder {
        View view;

        public VipIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.vip_banner_indicator_item);
        }
    }
}
