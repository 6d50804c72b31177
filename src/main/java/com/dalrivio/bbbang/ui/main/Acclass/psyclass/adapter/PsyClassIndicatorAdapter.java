/*
 * Draws a row of indicator dots, as many as the count given to setSize. The dot at selectPosition
 * uses the selected drawable and every other dot uses the unselected one. The count does not
 * depend on any data list, and each setter redraws every dot, so the caller must keep size and
 * selection in step with whatever the dots track.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyClassIndicatorAdapter extends RecyclerView.Adapter<PsyClassIndicatorAdapter.VipIndicatorHolder> {

    /**
     * Starts at 0, so the first dot is selected until set.
     */
    private  int selectPosition;

    private  int size;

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psyclass_indicator_item,parent,false);
        return new VipIndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipIndicatorHolder holder, int position) {
        // Example: with size 4 and selectPosition 2, the third dot is selected and dots 0, 1 and 3
        // are not. A selectPosition of 4 or more highlights none.
        if(position == selectPosition){
            holder.view.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.circle_psyclass_banner_select));
        }else {
            holder.view.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.circle_psyclass_banner_unselect));
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    class VipIndicatorHolder extends RecyclerView.ViewHolder{

        View view;
        public VipIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.psyclass_banner_indicator_item);
        }
    }
}
