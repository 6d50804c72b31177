/*
 * Shows gift packages in a RecyclerView, one item_main_gift row each. Every row receives the same
 * showType, which was set by the last initData call. initData replaces the list and redraws all
 * rows.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.GiftPackgeBean;
import com.dalrivio.bbbang.ui.adapter.holder.GiftHolder;

import java.util.List;

public class GiftPackgeAdaper extends RecyclerView.Adapter<GiftHolder> {

    /**
     * Null until initData runs, and getItemCount reports zero rows while it is null.
     */
    List<GiftPackgeBean> packageBeans;
    int showType;
    int id;

    public void initData(List<GiftPackgeBean> packageBeans, int showType, int id) {
        this.showType = showType;
        this.packageBeans = packageBeans;
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        // The position indexes the list directly, because this adapter has no header row.
        holder.bindData(packageBeans.get(position), showType);
    }

    @Override
    public int getItemCount() {
        return packageBeans == null ? 0 : packageBeans.size();
    }
}
