/*
 * Lists the user's classes with name, credits, a new badge and course progress. On a tap it
 * records a click event, stores the class and student ids through SPManager and opens
 * MyPsyDetailActivity. Rows come in through setList, and onBindViewHolder fills each card and sets
 * its listener. The tap handler needs the constructor's context to be a MyPsyActivity, because it
 * casts it to read the current page.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class MyPsyAdapter extends RecyclerView.Adapter<MyPsyAdapter.MyPsyHolder> {

    /**
     * The caller's list, kept by reference. It is null until setList runs, and getItemCount maps
     * that to zero rows.
     */
    private List<MyPsyListBean.DataBean> list;
    private Context context;

    public MyPsyAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyPsyListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyPsyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_psy_item,parent,false );
        return new MyPsyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPsyHolder holder, final int position) {
        holder.psyname.setText(list.get(position).getClassName());
        // Appends the unit character 分 after the credit number.
        holder.propoint.setText(list.get(position).getCreditsTaken()+"分");
        // Only a renew value of 1 shows the badge, and every other value hides it with GONE. GONE
        // must be set explicitly because a recycled holder may still show the badge.
        if (list.get(position).getRenew()==1){
            holder.psynew.setVisibility(View.VISIBLE);
        }else {
            holder.psynew.setVisibility(View.GONE);
        }
        // Clamps progress to the course total. With 12 learned and 10 total, the bar gets max 10
        // and progress 10, and the text reads 10/10. With 3 learned it reads 3/10.
        if (list.get(position).getLearnedCourseNum()>list.get(position).getTotalCourse()){
            holder.progressBar.setMax(list.get(position).getTotalCourse());
            holder.progressBar.setProgress(list.get(position).getTotalCourse());
            holder.protv.setText(list.get(position).getTotalCourse() + "/"+list.get(position).getTotalCourse()+"节课");
        }else {
            holder.progressBar.setMax(list.get(position).getTotalCourse());
            holder.progressBar.setProgress(list.get(position).getLearnedCourseNum());
            holder.protv.setText(list.get(position).getLearnedCourseNum() + "/"+list.get(position).getTotalCourse()+"节课");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event goes out first, then the ids are saved, then the detail
                // screen opens with the page taken from MyPsyActivity. A context of any other type
                // throws ClassCastException here.
                submit(context,list.get(position).getClassId()+"");
                SPManager.saveClassId(list.get(position).getClassId());
                SPManager.saveStudentId(list.get(position).getStudentId());
                MyPsyDetailActivity.lunch(context,((MyPsyActivity)context).getPage());
            }
        });
    }

    private void submit(Context context, String classId) {
        // Sends one click event for element psy_my_college_start on page psy_my_college, with the
        // class id as the team_id parameter.
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click").element("psy_my_college_start").page("psy_my_college").addParameter("team_id",""+classId).create());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    class MyPsyHolder extends RecyclerView.ViewHolder{
        TextView psyname;
        TextView propoint;
        ProgressBar progressBar;
        TextView protv;
        ImageView psynew;

        public MyPsyHolder(@NonNull View itemView) {
            super(itemView);
            psyname = itemView.findViewById(R.id.psy_item_name);
            progressBar = itemView.findViewById(R.id.my_psy_progress);
            protv = itemView.findViewById(R.id.my_psy_progress_tv);
            psynew = itemView.findViewById(R.id.psy_item_new);
            propoint = itemView.findViewById(R.id.psy_item_point);
        }
    }
}
