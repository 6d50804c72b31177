/*
 * Lists collected courses, showing a title, subtitle and cover image for each, through a single
 * generic BaseViewHolder layout. setList stores the caller's list and redraws everything.
 * removeItem deletes one entry from that same list and animates only that row's removal.
 * getCourseList returns the very list the adapter reads, so any change made through it appears
 * only after a later notify call.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CollectListBean;
import com.dalrivio.bbbang.ui.coursedown.BaseViewHolder;
import com.dalrivio.bbbang.utils.Glider;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CollectListBean.ListBean> courseList;

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public CollectListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<CollectListBean.ListBean> list) {
        courseList = list;
        notifyDataSetChanged(); //刷新
    }

    public List<CollectListBean.ListBean> getCourseList() {
        return courseList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.recyclerview_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setText(R.id.tv_collect_title, courseList.get(position).getTitle());
        baseViewHolder.setText(R.id.tv_collect_subtitle, courseList.get(position).getSubtitle());
        ImageView imgView = (ImageView) baseViewHolder.getView(R.id.iv_collect_cover);
        // The image is loaded with the row view's own context rather than the stored one.
        Glider.loadCrop(holder.itemView.getContext(), imgView, courseList.get(position).getCover());
    }

    @Override
    public int getItemCount() {
        return courseList != null ? courseList.size() : 0;
    }

    //删除item
    public void removeItem(int position) {
        courseList.remove(position);
        notifyItemRemoved(position);
    }
}
