/*
 * Lists plan entries by title. The string type of each PlanListAdapterBean ("1", "2" or "3") picks
 * both the row icon and the screen opened on tap. Type "1" opens MyConsultConsultingplanActivity,
 * "2" opens MyConsultGrowthActivity and "3" opens MyConsultPersonalCaseActivity. Each launch
 * passes the row's id and an empty string.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingplanActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalCaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.PlanListAdapterBean;

import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanListHolder> {
    private List<PlanListAdapterBean> datalist;
    public void setDatalist(List<PlanListAdapterBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlanListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are not turned into layout
        // params, so RecyclerView applies its own defaults.
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_list_item,null);
        return new PlanListHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanListHolder holder, int position) {
        // Types are matched as strings. Any other value sets no icon, so a recycled row keeps its
        // previous one.
        switch (datalist.get(position).type){
            case "1":
                holder.planIcon.setImageResource(R.mipmap.plan_list_itemicon);
                break;
            case "2":
                holder.planIcon.setImageResource(R.mipmap.plan_list_itemicon1);
                break;
            case "3":
                holder.planIcon.setImageResource(R.mipmap.plan_list_itemicon2);
                break;
        }
        holder.planName.setText(datalist.get(position).title);
        holder.itemView.setOnClickListener(v -> {
            // The type is read again at tap time, and any value other than "1", "2" or "3" makes
            // the tap do nothing.
            switch (datalist.get(position).type){
                case "1":
                    MyConsultConsultingplanActivity.launch(holder.itemView.getContext(),"",datalist.get(position).id);
                    break;
                case "2":
                    MyConsultGrowthActivity.launch(holder.itemView.getContext(),"",datalist.get(position).id);
                    break;
                case "3":
                    MyConsultPersonalCaseActivity.launch(holder.itemView.getContext(),"",datalist.get(position).id);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return datalist==null?0:datalist.size();
    }

    class PlanListHolder extends RecyclerView.ViewHolder {
        TextView planName;
        ImageView planIcon;
        public PlanListHolder(@NonNull View itemView) {
            super(itemView);
            planName=itemView.findViewById(R.id.plan_list_item_name);
            planIcon=itemView.findViewById(R.id.plan_list_item_img);
        }
    }
}
