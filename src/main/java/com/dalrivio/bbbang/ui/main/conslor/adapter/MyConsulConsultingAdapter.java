/*
 * Shows consultation bookings grouped by month. Each outer row is one DataBean: its title is the
 * month followed by 月, and its inner RecyclerView lays that month's time list out in a
 * three-column grid through a MyItemConsultingAdapter. The caller fills the adapter with
 * setDatalist. RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder as
 * rows scroll into view.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍：咨询预约列表
 */
public class MyConsulConsultingAdapter extends RecyclerView.Adapter<MyConsulConsultingAdapter.Holder> {

    Context context;
    /**
     * Owned by the adapter. setDatalist copies entries into it, so later changes to the caller's
     * list are not seen until the next call.
     */
    List<MyConsultScheduleBean.DataBean> data = new ArrayList<>();

    public MyConsulConsultingAdapter(Context context) {
        this.context = context;
    }


    public void setDatalist(List<MyConsultScheduleBean.DataBean> datalist) {
        data.clear();
        data.addAll(datalist);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_item_recordsca, viewGroup, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        MyConsultScheduleBean.DataBean dataBean = data.get(i);
        // getMonth is joined to 月 by string concatenation, so a month of 3 reads 3月.
        holder.my_item_title.setText(dataBean.getMonth()+"月");
        //设置item
        holder.item_recycle.setLayoutManager(new GridLayoutManager(context,3));
        MyItemConsultingAdapter myItemConsultingAdapter = new MyItemConsultingAdapter(context);
        holder.item_recycle.setAdapter(myItemConsultingAdapter);
        myItemConsultingAdapter.setDatalist(dataBean.getTimeList());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        //标题
        TextView my_item_title;
        //list
        RecyclerView item_recycle;
        public Holder(View itemView) {
            super(itemView);
            my_item_title = itemView.findViewById(R.id.my_item_title);
            item_recycle = itemView.findViewById(R.id.item_recycle);
        }
    }
}
