/*
 * Shows the course contents as collapsible sections. Each row has a title, an open/close icon and
 * a nested lesson list built with PsyCholCourseIndexItemAdapter. The purchase flag given to
 * setList is passed unchanged to each section's lesson adapter. The open state lives on each
 * DataBean, so it survives rebinding and holder recycling.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 心理科普课目录
 * (分段)
 */
public class PsycholCourseIndexAdapter extends RecyclerView.Adapter<PsycholCourseIndexAdapter.PsycholCourseIndexHolder> {

    /**
     * Empty until setList is called, so the count starts at 0.
     */
    List<PsycholCourseIndexBean.DataBean> list  = new ArrayList<>();

    /**
     * Shared by all sections. This adapter only stores it and forwards it.
     */
    int has_buy;

    public void setList(List<PsycholCourseIndexBean.DataBean> list,int has_buy) {
        this.list = list;
        this.has_buy=has_buy;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsycholCourseIndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_index, parent, false);
        return new PsycholCourseIndexHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsycholCourseIndexHolder holder, int position) {
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PsycholCourseIndexHolder extends RecyclerView.ViewHolder {

        RecyclerView courseRecycle;
        TextView title;
        ImageView option;

        public PsycholCourseIndexHolder(@NonNull View itemView) {
            super(itemView);
            courseRecycle = itemView.findViewById(R.id.psychol_course_index_recyc);
            title = itemView.findViewById(R.id.psychol_course_index_title);
            option= itemView.findViewById(R.id.psychol_course_index_option);
        }

        public void bindData(PsycholCourseIndexBean.DataBean dataBean) {
            title.setText(dataBean.getTitle());
            // The nested lesson list reports that it cannot scroll vertically, leaving vertical
            // scrolling to the enclosing lists.
            courseRecycle.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new lesson adapter is built on every bind, so a recycled row never keeps the
            // previous section's lessons.
            PsyCholCourseIndexItemAdapter adapter = new PsyCholCourseIndexItemAdapter();
            courseRecycle.setAdapter(adapter);

            adapter.setDataBeanList(dataBean.getCourse(),has_buy);
            // Lessons and icon follow the bean's open flag, which starts true, so sections show open.
            courseRecycle.setVisibility(dataBean.isIsopen() ? View.VISIBLE : View.GONE);
            // An open section shows the close icon and a closed one shows the open icon, so the
            // icon names the action a tap will take.
            option.setImageResource(dataBean.isIsopen() ? R.mipmap.psy_class_close : R.mipmap.psy_class_open);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the bean's flag first and then changes only this row's views, without
                    // notifying the adapter. A later rebind reads the same flag and shows the same
                    // state.
                    dataBean.setIsopen(!dataBean.isIsopen());
                    if(!dataBean.isIsopen()){
                        courseRecycle.setVisibility(View.GONE);
                        option.setImageResource(R.mipmap.psy_class_open);
                    }else{
                        courseRecycle.setVisibility(View.VISIBLE);
                        option.setImageResource(R.mipmap.psy_class_close);
                    }
                }
            });
        }
    }
}
