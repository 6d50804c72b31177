/*
 * Supplies the inner list of one course section for FinalVipCourseAdapter, using the shared
 * SubjectHolder and its layout for each ContentBean. Because the adapter has no type parameter, it
 * can return SubjectHolder without defining its own holder class.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;

import java.util.ArrayList;
import java.util.List;

public class FinalVipItemCourseAdapter  extends RecyclerView.Adapter {

    List<FinalVipCourseBean.DataBean.ContentBean> contentBeans = new ArrayList<>();

    public void setContentBeans(List<FinalVipCourseBean.DataBean.ContentBean> beans){
        this.contentBeans = beans;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.item_main_home_subject_nomagin, parent, false);
        SubjectHolder holder = new SubjectHolder(inflate);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FinalVipCourseBean.DataBean.ContentBean contentBean = contentBeans.get(position);
        // onCreateViewHolder only creates SubjectHolder, so this check always passes here and
        // guards the cast.
        if (holder instanceof SubjectHolder){
            SubjectHolder subjectHolder = (SubjectHolder) holder;
            subjectHolder.bindData(contentBean);
        }
    }


    @Override
    public int getItemCount() {
        return contentBeans.size();
    }


}
