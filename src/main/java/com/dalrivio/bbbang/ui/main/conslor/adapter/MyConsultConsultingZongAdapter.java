/*
 * Shows consultation summaries, each with its title, content and a labelled creation time. Tapping
 * a row opens MyConsultConsultingBianActivity for that summary's id. setDataBeanList copies the
 * given items into the adapter's own list, so later changes to the caller's list are not shown
 * until it is called again.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingBianActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongBean;

import java.util.ArrayList;
import java.util.List;

public class MyConsultConsultingZongAdapter extends RecyclerView.Adapter<MyConsultConsultingZongAdapter.MyConsultHolder> {
    Context context;

/**
 * Owned by the adapter and never replaced; setDataBeanList clears it and refills it.
 */
List<MyConsultTingZongBean.DataBean> dataBeanList=new ArrayList<>();

    public MyConsultConsultingZongAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeanList(List<MyConsultTingZongBean.DataBean> dataBeanList) {
        // Clearing before addAll replaces the rows instead of appending to them.
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_summary, parent, false);
        return new MyConsultHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyConsultHolder holder, int position) {
        MyConsultTingZongBean.DataBean dataBean = dataBeanList.get(position);
        holder.name.setText(dataBean.getTitle());
        holder.desc.setText(dataBean.getContent());
        // The creation time is shown as the bean gives it, after a fixed label prefix.
        holder.date.setText("总结时间："+dataBean.getCreateTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Reads the id from the bean captured at bind time. It launches with the
                 // adapter's context rather than the row view's context, and passes an empty
                 // second argument.
                 int id=dataBean.getId();
                MyConsultConsultingBianActivity.launch(context,"",id);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder {
        TextView name,desc,date;
        public MyConsultHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.my_consult_name);
            desc = itemView.findViewById(R.id.my_conslor_desc);
            date = itemView.findViewById(R.id.my_conslor_date);
        }
    }

}
