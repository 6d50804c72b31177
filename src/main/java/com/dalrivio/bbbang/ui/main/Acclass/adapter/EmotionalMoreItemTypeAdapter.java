/*
 * Renders category titles with one highlighted item, tracked by its index in selectPsition. A tap
 * moves the highlight to that index, reports the item's jump type and id to the registered
 * OnItemTypeItemClick, and then redraws all rows so the old highlight clears. setSelectPsition
 * moves the highlight without firing the listener.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;

import java.util.List;

public class EmotionalMoreItemTypeAdapter extends RecyclerView.Adapter<EmotionalMoreItemTypeAdapter.TypeHolder> {

    List<EmotionalItemTypeBean.DataBean> dataBeans;
    OnItemTypeItemClick onItemTypeItemClick;
    /**
     * Holds an index into dataBeans, not an id. Starting at 0 highlights the first item, and an
     * index outside the list highlights nothing.
     */
    private int  selectPsition=0;
    public void setDataBeans(List<EmotionalItemTypeBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setSelectPsition(int selectPsition) {
        this.selectPsition = selectPsition;
        notifyDataSetChanged();
    }
    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_itemtype_item, parent, false);
        return new TypeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        holder.title.setText(dataBeans.get(position).getTitle());
        // Both branches set a color, so a recycled row drops a stale highlight.
        if(selectPsition==position){
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink));
        }else {
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey1));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stored is the position captured when this row was bound.
                selectPsition=position;
                if(onItemTypeItemClick!=null){
                    onItemTypeItemClick.onTypeItemItemClick(dataBeans.get(position).getJumpType(),dataBeans.get(position).getId());
                }
                // A full refresh is needed because the previously selected row must be repainted
                // grey as well.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setOnTypeItemClick(EmotionalMoreItemTypeAdapter.OnItemTypeItemClick onItemTypeItemClick) {
        this.onItemTypeItemClick = onItemTypeItemClick;
    }

    public interface OnItemTypeItemClick {
        void onTypeItemItemClick(String jumpType,int  mCategoryId);
    }


    class TypeHolder extends RecyclerView.ViewHolder {
        TextView title;
        public TypeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.emotional_itemtype_item_title);
        }
    }
}
