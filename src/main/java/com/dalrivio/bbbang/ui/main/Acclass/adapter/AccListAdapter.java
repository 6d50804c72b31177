/*
 * Lists class names from MyPsySeniorsBean data, one row per class. A tap on a row stores that
 * row's class id through SPManager and then opens MyPsySeniorActivity with an empty source.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsySeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorsBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes a reviewer looks after. A tap makes the class the current one (SPManager class id)
 * and opens the reviewer's menu for it.
 */
public class AccListAdapter extends RecyclerView.Adapter<AccListAdapter.AccListHolder> {
    /**
     * Starts empty, so counting and binding work before any data arrives.
     */
    private List<MyPsySeniorsBean.DataBean> list = new ArrayList<>();

    /**
     * Keeps the given list itself and redraws every row; passing null shows no rows.
     */
    public void setDatalist(List<MyPsySeniorsBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acc_class_list, parent, false);
        return new AccListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccListHolder holder, int position) {
        MyPsySeniorsBean.DataBean bean = list.get(position);
        holder.className.setText(bean.getClassName());
        // The listener captures this row's bean, and a recycled holder gets a new listener for its
        // current row on each bind.
        holder.itemView.setOnClickListener(v -> {
            // The class id is stored before the next screen is started.
            SPManager.saveClassId(bean.getClassId());
            MyPsySeniorActivity.lunch(v.getContext(), "");
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setDatalist.
        return list == null ? 0 : list.size();
    }

    static class AccListHolder extends RecyclerView.ViewHolder {
        TextView className;

        AccListHolder(@NonNull View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.acc_class_name);
        }
    }
}
