/*
 * Shows consulting service entries as cover-and-title tiles and opens ConslorSellActivity for the
 * tapped entry. setCoachList replaces the whole list and triggers a full redraw. Each bind reads
 * the entry at its position, loads its avatar through Glide and wires the click to that entry's
 * id.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.activity.ConslorSellActivity;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ConsultConsultingAdapter extends RecyclerView.Adapter<ConsultConsultingAdapter.ConsultCoachHolder> {

    /**
     * Holds service entries. It is null until setCoachList runs, and until then the adapter shows
     * no rows.
     */
    private List<ConsultIndexBean.DataBean.ServesBean> coachList;

    public void setCoachList(List<ConsultIndexBean.DataBean.ServesBean> coachList) {
        this.coachList = coachList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsultCoachHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_consulting_item, parent, false);
        return new ConsultCoachHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultCoachHolder holder, int position) {

        ConsultIndexBean.DataBean.ServesBean servesBean = coachList.get(position);


        Glide.with(holder.itemView.getContext()).load(servesBean.getAvatar()).into(holder.consultingAvatar);
        holder.consultingName.setText(servesBean.getTitle());


        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty string goes as the second argument and the entry's id as the
                        // third. The anonymous listener captures servesBean, which is why it is
                        // set again on every bind.
                        ConslorSellActivity.launch(holder.itemView.getContext(), "", servesBean.getId());
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return coachList == null ? 0 : coachList.size();
    }

    class ConsultCoachHolder extends RecyclerView.ViewHolder {
        TextView consultingName ;
        RoundAngleImageView consultingAvatar ;

        public ConsultCoachHolder(@NonNull View itemView) {
            super(itemView);

            consultingName = itemView.findViewById(R.id.consult_consulting_title);
            consultingAvatar = itemView.findViewById(R.id.consult_consulting_cover);
            // Runs once per holder at creation with 108 and 86. The cover view is therefore
            // adjusted before any image is loaded into it, and the call is not repeated on
            // rebinding.
            ScreenSizeChange.change(consultingAvatar, 108, 86);
        }
    }
}
