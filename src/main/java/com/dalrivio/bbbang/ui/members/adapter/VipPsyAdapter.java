/*
 * Lists courses as rows showing a cover, title, teacher name and teacher title, and reports a
 * tapped row by its course id. setDatalist swaps in a new list and refreshes all rows; before it
 * is called, the count is zero. onBindViewHolder loads the cover through Glide and attaches a
 * click listener. That listener forwards the entry's id to the listener registered with
 * setOnVipPsyListItemClick, and does nothing when none is set.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.members.bean.VipPsyListBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class VipPsyAdapter extends RecyclerView.Adapter<VipPsyAdapter.VipPsyHolder> {

    /**
     * The list is stored by reference, so changes made to it later by the caller only show after a
     * refresh.
     */
    private List<VipPsyListBean.DataBean.ListBean> datalist;

    public void setDatalist(List<VipPsyListBean.DataBean.ListBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipPsyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_psy_item, null);
        return new VipPsyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipPsyHolder holder, int position) {
        // Glide is tied to the row's own context, so the load follows that context's lifecycle.
        Glide.with(holder.itemView.getContext()).load(datalist.get(position).getCover()).into(holder.psyImg);
        holder.psyTitle.setText(datalist.get(position).getTitle());
        holder.psyName.setText(datalist.get(position).getTeacher_name());
        holder.psyDesc.setText(datalist.get(position).getTeacher_title());
        // A new listener is set on every bind and replaces the one from the row's earlier use, so
        // a recycled row reports its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one registered after binding still receives
                // taps.
                if (onVipPsyListItemClick != null) {
                    onVipPsyListItemClick.onVipPsyListItemClick(datalist.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    //条目点击事件
    VipPsyAdapter.onVipPsyListItemClick onVipPsyListItemClick;

    class VipPsyHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView psyImg;
        TextView psyTitle;
        TextView psyName;
        TextView psyDesc;

        public VipPsyHolder(@NonNull View itemView) {
            super(itemView);
            psyImg = itemView.findViewById(R.id.vip_psy_img);
            psyTitle = itemView.findViewById(R.id.vip_psy_title);
            psyName = itemView.findViewById(R.id.vip_psy_name);
            psyDesc = itemView.findViewById(R.id.vip_psy_desc);
            // Runs once per created holder, not on every bind, handing the cover view and the
            // values 125 and 70 to ScreenSizeChange.change.
            ScreenSizeChange.change(psyImg,125,70);
        }
    }

    public void setOnVipPsyListItemClick(VipPsyAdapter.onVipPsyListItemClick onVipPsyListItemClick) {
        this.onVipPsyListItemClick = onVipPsyListItemClick;
    }


    /**
     * Callback for row taps; it receives the id of the tapped course entry.
     */
    public interface onVipPsyListItemClick {
        void onVipPsyListItemClick(int id);
    }
}
