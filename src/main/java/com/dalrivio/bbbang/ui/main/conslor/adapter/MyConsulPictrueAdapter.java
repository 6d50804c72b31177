/*
 * Shows pictures grouped by date. Each outer row takes one DateList, shows its title date and lays
 * its items out in a four-column grid through a MyItemPictrueListAdapter. setDateLists replaces
 * the groups and addDateLists appends more, and each is followed by a full refresh.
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
import com.dalrivio.bbbang.ui.main.conslor.bean.DateList;

import java.util.ArrayList;
import java.util.List;

public class MyConsulPictrueAdapter extends RecyclerView.Adapter<MyConsulPictrueAdapter.Holder> {

    Context context;
    private List<DateList> dateLists = new ArrayList<>();

    public MyConsulPictrueAdapter(Context context) {
        this.context = context;
    }

    public void setDateLists(List<DateList> dateLists) {
        // Stores the caller's list itself, so a later addDateLists appends into that same list
        // object.
        this.dateLists = dateLists;
        notifyDataSetChanged();
    }

    public void addDateLists(List<DateList> dateLists){
         this.dateLists.addAll(dateLists);
         notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_item_recordsca, viewGroup, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        // The inner layout manager and adapter are recreated on each bind, so a recycled row shows
        // only the current group's items.
        holder.item_recycle.setLayoutManager(new GridLayoutManager(context, 4));
        MyItemPictrueListAdapter myItemPictrueAdapter = new MyItemPictrueListAdapter(context);
        holder.item_recycle.setAdapter(myItemPictrueAdapter);
        holder.my_item_title.setText(dateLists.get(i).getTitledate());
        myItemPictrueAdapter.setDataBeanList(dateLists.get(i).getDataBean());
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDateLists gives zero rows instead of throwing here.
        return dateLists == null ? 0 : dateLists.size();
    }

    class Holder extends RecyclerView.ViewHolder {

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
