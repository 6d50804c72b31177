/*
 * Feeds a list of VideoModel items to a RecyclerView in which every position shares one view type
 * and one holder class, RecyclerItemNormalHolder, inflated from layout_viewpager2_item. On each
 * bind the holder first receives this adapter and then its position and model. setListData swaps
 * the list and redraws every item.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.holder.RecyclerItemNormalHolder;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.holder.VideoModel;

import java.util.List;

public class PsyViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecyclerBaseAdapter";
    private List<VideoModel> itemDataList = null;
    private Context context = null;

    public PsyViewPagerAdapter(Context context, List<VideoModel> itemDataList) {
        this.itemDataList = itemDataList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so any recycled holder can be reused for any
        // item.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);
        return new RecyclerItemNormalHolder(context, rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) holder;
        // Set before onBind, so the holder already holds the adapter reference when it binds the
        // model. Rebinding a recycled holder sets the same reference again.
        recyclerItemNormalHolder.setRecyclerBaseAdapter(this);
        recyclerItemNormalHolder.onBind(position, itemDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is stored exactly as passed in by the constructor or setListData, so it must
        // not be null. A null list would throw here.
        return itemDataList.size();
    }



    public void setListData(List<VideoModel> itemDataList) {
        this.itemDataList = itemDataList;
        notifyDataSetChanged();
    }
}
