/*
 * Shows a row of course title labels where one index is highlighted and, when the content is not
 * bought, row 1 carries a free badge. setList stores the titles together with the purchase flag,
 * and setSecectPosition or a tap moves the highlight. Each change calls notifyDataSetChanged, so
 * every visible row rebinds against the shared selected index. A tap reports its position to the
 * optional listener before the highlight moves.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.List;

public class PsyCholgCourseTitleAdapter extends RecyclerView.Adapter<PsyCholgCourseTitleAdapter.PsyCholMarkHolder> {
    private List<String> list;
    /**
     * Starts at 0, so the first title is highlighted until a caller or a tap picks another index.
     */
    private int secectPosition = 0;
    /**
     * Only the value 0 is tested: 0 shows the free badge on row 1, and any other value hides it on
     * every row.
     */
    private int hasBuy;

    public void setList(List<String> list,int hasBuy) {
        this.list = list;
        this.hasBuy = hasBuy;
        notifyDataSetChanged();
    }

    public void setSecectPosition(int secectPosition) {
        this.secectPosition = secectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyCholMarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_title_item, parent, false);
        return new PsyCholMarkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholMarkHolder holder, final int position) {
        holder.markTv.setText(list.get(position));
        // Both branches set the colour and the underline view, because a recycled holder may still
        // carry the selected look from another position.
        if (position == secectPosition) {
            holder.markTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            holder.markView.setVisibility(View.VISIBLE);
        } else {
            holder.markTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey1));
            holder.markView.setVisibility(View.GONE);
        }
        // Example: with hasBuy 0 and three titles, only the second row (position 1) shows the
        // badge.
        if ( position == 1 && hasBuy == 0){
            holder.freebg.setVisibility(View.VISIBLE);
        }else {
            holder.freebg.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind, so it reports and selects the index
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkItemClickListen != null) {
                    onMarkItemClickListen.onMarkItemClick(position);
                }
                // A full refresh is used so the previously selected row also rebinds and loses its
                // highlight.
                secectPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class PsyCholMarkHolder extends RecyclerView.ViewHolder {
        TextView markTv,freebg;
        View markView;

        public PsyCholMarkHolder(@NonNull View itemView) {
            super(itemView);
            markTv = itemView.findViewById(R.id.psychol_course_title_item_title);
            markView = itemView.findViewById(R.id.psychol_course_title_item_view);
            freebg = itemView.findViewById(R.id.psychol_course_title_free_icon);

        }
    }

    public void setOnMarkItemClickListen(OnMarkItemClickListen onMarkItemClickListen) {
        this.onMarkItemClickListen = onMarkItemClickListen;
    }

    /**
     * May stay null; then a tap only moves the highlight.
     */
    OnMarkItemClickListen onMarkItemClickListen;

    public interface OnMarkItemClickListen {
        void onMarkItemClick(int position);
    }
}
