/*
 * Lists homework tasks, giving each row a title, a time line, a status label and an action button.
 * The button's text, color and background depend on the task's status code. setList appends rows
 * and setListBeans empties them. A tap saves the task id and, for any status but 3, records a
 * click event, resets a stored number to 0 and opens MyPsyWorkDetailActivity. The constructor's
 * context must be a MyPsyWorkActivity, because the tap handler casts it to read the page.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MyPsyWorkAdapter extends RecyclerView.Adapter<MyPsyWorkAdapter.MyPsyWorlHolder> {
    /**
     * Starts empty and changes only by growing in setList or emptying in setListBeans, so it is
     * never null.
     */
    private List<MyPsyjobListBean.DataBean> list = new ArrayList<>();
    private Context context;

    public MyPsyWorkAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyPsyjobListBean.DataBean> list) {
        // Appends instead of replacing, so two setList calls with 10 rows each show 20. Callers
        // that want a fresh list call setListBeans first.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Empties the rows and notifies, so the view shows no rows until the next setList redraws.
     */
    public void setListBeans(){
        this.list.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyPsyWorlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_psy_work_item,parent,false );
        return new MyPsyWorlHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPsyWorlHolder holder, final int position) {
        final MyPsyjobListBean.DataBean dataBean = list.get(position);
        holder.workname.setText(dataBean.getTitle());
        // Statuses 2, 1 and 4 share the outlined pink button and the formatted date, differing
        // only in the status label. Status 0 gets the filled pink button. Any other value, 3
        // included, falls to the last branch with the corner22_bg_bbb background. Every branch
        // sets all three views because holders are reused.
        if(dataBean.getStatus()==2){
            holder.dowork.setText("查看");
            holder.worktime.setText(TimeUtils.stampToDate5(dataBean.getDate()));
            holder.workstate.setText("已点评");
            holder.dowork.setTextColor(ContextCompat.getColor(context,R.color.pink0));
            holder.dowork.setBackgroundResource(R.drawable.corner22_strike_pink);
        }else if(dataBean.getStatus()==1){
            holder.dowork.setText("查看");
            holder.worktime.setText(TimeUtils.stampToDate5(dataBean.getDate()));
            holder.workstate.setText("迟交");
            holder.dowork.setTextColor(ContextCompat.getColor(context,R.color.pink0));
            holder.dowork.setBackgroundResource(R.drawable.corner22_strike_pink);
        }else if(dataBean.getStatus()==0){
            // For status 0, getBetweenNowMins compares the due date with the current time. A
            // positive result shows the overdue message, and zero or a negative result shows the
            // due date.
            long currentInterval = TimeUtils.getcurrenttimestamp();
            long betweenInterval = TimeUtils.getBetweenNowMins( dataBean.getDate(), currentInterval);
            if(betweenInterval > 0)
                holder.worktime.setText("已超时，请尽快补交");
            else
                holder.worktime.setText("请于"+TimeUtils.stampToDate5(dataBean.getDate())+"前提交");
            holder.workstate.setText("待提交");
            holder.dowork.setText("写作业");
            holder.dowork.setTextColor(ContextCompat.getColor(context,R.color.white0));
            holder.dowork.setBackgroundResource(R.drawable.corner22_bg_pink);
        }else if(dataBean.getStatus() == 4){
            holder.dowork.setText("查看");
            holder.worktime.setText(TimeUtils.stampToDate5(dataBean.getDate()));
            holder.workstate.setText("待点评");
            holder.dowork.setTextColor(ContextCompat.getColor(context,R.color.pink0));
            holder.dowork.setBackgroundResource(R.drawable.corner22_strike_pink);
        }else {
            holder.worktime.setText("请于"+TimeUtils.stampToDate5(dataBean.getDate())+"前提交");
            holder.workstate.setText("待提交");
            holder.dowork.setText("写作业");
            holder.dowork.setTextColor(ContextCompat.getColor(context,R.color.white0));
            holder.dowork.setBackgroundResource(R.drawable.corner22_bg_bbb);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id is saved on every tap, even for status 3, which opens nothing.
                SPManager.saveTaskId(dataBean.getTaskId());
                if (dataBean.getStatus()!=3){
                    submit("psy_work_list_check",dataBean.getTaskId());
                    SPManager.saveNum(0);
                    // The launch comes after the task id and the number are saved.
                    MyPsyWorkDetailActivity.lunch(context,((MyPsyWorkActivity)context).getPage());
                }

            }
        });
    }
    //psy_work_list_check.psy_work_list.work_id
    private void submit(String element,int work_id){
        // Sends a click event on page psy_work_list with the given element, passing the task id as
        // work_id.
        BBAnalytics.submitEvent(context,AnalyticsEvent.builder().event("click").element(element).page("psy_work_list").addParameter("work_id",""+work_id).create());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    class MyPsyWorlHolder extends RecyclerView.ViewHolder{
        TextView workname;
        TextView worktime;
        TextView workstate;
        TextView dowork;

        public MyPsyWorlHolder(@NonNull View itemView) {
            super(itemView);
            workname = itemView.findViewById(R.id.psy_work_name);
            workstate = itemView.findViewById(R.id.psy_work_state);
            worktime = itemView.findViewById(R.id.psy_work_time);
            dowork = itemView.findViewById(R.id.psy_work_dowork);
        }
    }
}
