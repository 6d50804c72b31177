/*
 * Feeds a RecyclerView with MemberCourseBean rows: callers hand over a list through initData, each
 * row inflates item_hor_course, and HorCourseHolder fills it from the bean at that position.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.ui.adapter.holder.HorCourseHolder;

import java.util.List;

public class HorCourseAdaper extends RecyclerView.Adapter<HorCourseHolder> {

    List<MemberCourseBean> response;
    /**
     * Replaces the whole list and redraws every row; passing null empties the view because
     * getItemCount then reports zero.
     */
    public void initData(List<MemberCourseBean> data){
        this.response=data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HorCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hor_course, parent,false);
        return new HorCourseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HorCourseHolder holder, int position) {
        // Covers binding before initData has ever been called.
        if (response == null) {
            return;
        }
        MemberCourseBean memberCourseBean = response.get(position);
        holder.bindData(memberCourseBean);
    }

    @Override
    public int getItemCount() {
        return response == null ? 0 : response.size();
    }
}
