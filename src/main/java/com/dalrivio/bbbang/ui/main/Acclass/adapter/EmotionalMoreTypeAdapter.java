/*
 * Renders selectable type chips. The chip at index selectPsition gets a pink outline and pink
 * text, and the others get a grey background and grey text. Tapping a chip stores its index,
 * parses its string id to an int for the OnTypeItemClick listener, and redraws every chip.
 * setSelectPsition moves the highlight without firing the listener.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeBean;

import java.util.List;

public class EmotionalMoreTypeAdapter extends RecyclerView.Adapter<EmotionalMoreTypeAdapter.TypeHolder> {
    List<EmotionalTypeBean.DataBean> dataBeans;
    OnTypeItemClick onTypeItemClick;
    /**
     * Index of the highlighted chip, which defaults to the first chip.
     */
    private int  selectPsition=0;
    public void setDataBeans(List<EmotionalTypeBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setSelectPsition(int selectPsition) {
        this.selectPsition = selectPsition;
        notifyDataSetChanged();
    }
    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_type_iten, parent, false);
        return new TypeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        holder.title.setText(dataBeans.get(position).getTitle());
        if(selectPsition==position){
            // Background and text color change together in both branches, so a recycled chip never
            // mixes the two states.
            holder.title.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner15_stroke_pink));
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink));
        }else {
            holder.title.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner15_bg_gray));
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey1));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPsition=position;
                if(onTypeItemClick!=null){
                    // The id is held as a string and must be a decimal integer: "14" reports 14,
                    // while a non-numeric id throws NumberFormatException inside the click
                    // handler.
                    onTypeItemClick.onTypeItemClick(Integer.parseInt(dataBeans.get(position).getId()));
                }
                // Redraws all chips because both the old and the new selection change appearance.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setOnTypeItemClick(EmotionalMoreTypeAdapter.OnTypeItemClick onTypeItemClick) {
        this.onTypeItemClick = onTypeItemClick;
    }

    /**
     * The host implements this to react to a chip choice with its numeric id.
     */
    public interface OnTypeItemClick {
        void onTypeItemClick(int id);
    }


    class TypeHolder extends RecyclerView.ViewHolder {
        TextView title;
        public TypeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.emotional_type_item_title);
        }
    }
}
