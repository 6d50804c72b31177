/*
 * Shows selectable role chips. Each tap flips the bean's check flag in place and redraws the list,
 * and the caller reads the choices back through getSelectBeans. The selection is stored in the
 * beans rather than in the adapter, so it survives scrolling and rebinding. Anyone holding the
 * same list also sees it.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.NewUserLablesBean;

import java.util.ArrayList;
import java.util.List;

public class FinalVipSelectAdapter extends RecyclerView.Adapter<FinalVipSelectAdapter.FinalVipSelectHolder> {

    List<NewUserLablesBean.DataBean.MajorRolesBean> selectBeans = new ArrayList<>();

    public void setSelectBeans(List<NewUserLablesBean.DataBean.MajorRolesBean> beans) {
        this.selectBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object given to setSelectBeans, so its check flags reflect every tap
     * made so far.
     */
    public List<NewUserLablesBean.DataBean.MajorRolesBean> getSelectBeans() {
        return selectBeans;
    }

    @NonNull
    @Override
    public FinalVipSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.final_vip_select_item, parent, false);
        FinalVipSelectHolder holder = new FinalVipSelectHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FinalVipSelectHolder holder, int position) {
        NewUserLablesBean.DataBean.MajorRolesBean finalVipSelectBean = selectBeans.get(position);

        // Both branches set the background and text color because holders are recycled. Checked
        // rows get the pink background with white text, and unchecked rows get the f5 background
        // with color9e text.
        if (finalVipSelectBean.isCheck()) {
            holder.title.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner18_bg_pink));
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.white));
        } else {
            holder.title.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner18_bg_f5));
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.color9e));
        }
        holder.title.setText(finalVipSelectBean.getName());


        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the bean captured at bind time, then rebinds all rows so the
                // new style shows. Nothing clears the other beans, so several chips can be checked
                // at once.
                finalVipSelectBean.setCheck(!finalVipSelectBean.isCheck());
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return selectBeans.size();
    }


    class FinalVipSelectHolder extends RecyclerView.ViewHolder {

        TextView title;

        public FinalVipSelectHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.final_vip_select_item);
        }
    }
}
