/*
 * Shows a list of text labels in which one selected label is drawn in white on a highlight
 * background and the rest use the normal color and background. The caller supplies the labels with
 * setList and the selected index with setSecectPosition, and each setter redraws every row. Taps
 * are reported through the OnMarkItemClickListen callback with the tapped index. The adapter does
 * not change the selection on a tap, so the caller must call setSecectPosition to move the
 * highlight.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.List;

public class PsyCholMarkAdapter extends RecyclerView.Adapter<PsyCholMarkAdapter.PsyCholMarkHolder> {


    private List<String> list;
    /**
     * Index of the highlighted row. It is 0 by default, so the first label starts selected, and a
     * value outside 0 to size-1 leaves no row highlighted.
     */
    private int secectPosition = 0;

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSecectPosition(int secectPosition) {
        this.secectPosition = secectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyCholMarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_mark_item,parent,false);
        return new PsyCholMarkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholMarkHolder holder, int position) {
        
        holder.markTv.setText(list.get(position));
        // Both branches set the color and the background so a recycled row never keeps the look of
        // the row it last showed. Example: with secectPosition 2, rows 0, 1 and 3 get the normal
        // look and row 2 gets the selected one.
        if(position == secectPosition){
            holder.markTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.white));
            holder.markTv.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.psyclass_mark_bg));
        }else{
            holder.markTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.color230e80));
            holder.markTv.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.psyclass_mark_bg_normal));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener has been set.
                if(onMarkItemClickListen != null){
                    onMarkItemClickListen.onMarkItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called before setList.
        return list == null ? 0 : list.size();
    }

    class PsyCholMarkHolder extends RecyclerView.ViewHolder{
        TextView markTv;
        public PsyCholMarkHolder(@NonNull View itemView) {
            super(itemView);
            markTv = itemView.findViewById(R.id.psychol_mark_tv);
        }
    }

    OnMarkItemClickListen onMarkItemClickListen;

    public interface OnMarkItemClickListen{
        void onMarkItemClick(int position);
    }


    public void setOnMarkItemClickListen(OnMarkItemClickListen onMarkItemClickListen) {
        this.onMarkItemClickListen = onMarkItemClickListen;
    }
}
