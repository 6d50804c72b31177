/*
 * Follows the same flow as the member course adapter but for RecommendCourseBean: initData stores
 * the list and refreshes, rows reuse the item_hor_course layout, and HorCourseCHolder binds each
 * bean together with its position.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.RecommendCourseBean;
import com.dalrivio.bbbang.ui.adapter.holder.HorCourseCHolder;

import java.util.List;

public class HorCourseCAdapter extends RecyclerView.Adapter<HorCourseCHolder> {

    List<RecommendCourseBean> response;
    /**
     * Keeps the caller's list itself, so later changes to that list show only after another notify
     * call.
     */
    public void initData(List<RecommendCourseBean> data){
        this.response=data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HorCourseCHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hor_course, parent,false);
        return new HorCourseCHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HorCourseCHolder holder, int position) {
        if (response == null) {
            return;
        }
        RecommendCourseBean memberCourseBean = response.get(position);
        // Unlike the member course adapter, the row position goes to the holder along with the
        // bean.
        holder.bindData(memberCourseBean,position);
    }

    @Override
    public int getItemCount() {
        return response == null ? 0 : response.size();
    }
}
