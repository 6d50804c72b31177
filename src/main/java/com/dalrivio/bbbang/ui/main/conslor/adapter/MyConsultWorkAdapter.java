/*
 * Lists consult task questions with their asked and answered times and a done/pending badge.
 * Tapping a row logs a "work_dtl" click and opens the task detail screen with the task id and the
 * role stored by setList. The role is only passed through to that screen and does not change how
 * rows are drawn.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultWorkDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkBean;
import com.dalrivio.bbbang.utils.TimeUtils;

import java.util.List;

/*我的咨询页*/
public class MyConsultWorkAdapter extends RecyclerView.Adapter<MyConsultWorkAdapter.MyConsultWorkHolder> {


    private List<MyConsultWorkBean.DataBean.ListBean> list;
    /**
     * Role code handed on to MyConsultWorkDetailActivity on click; binding does not read it.
     */
    private int roal;

    public void setList(List<MyConsultWorkBean.DataBean.ListBean> list,int roal){
        this.list = list;
        this.roal = roal;
        notifyDataSetChanged();
    }

    public class MyConsultWorkHolder extends RecyclerView.ViewHolder{
        TextView name;//问题
        TextView huida;
        TextView pushtime;//提问时间
        TextView ansowtime;//回答时间
        TextView state;//任务状态

        public MyConsultWorkHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.consult_work_item_name);
            huida = itemView.findViewById(R.id.consult_work_tv1);
            pushtime = itemView.findViewById(R.id.consult_work_pushtime);
            ansowtime = itemView.findViewById(R.id.consult_work_ansowtime);
            state = itemView.findViewById(R.id.consult_work_item_state);

        }
    }

    @Override
    public MyConsultWorkHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_consult_work_item, viewGroup, false);
        return new MyConsultWorkHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyConsultWorkHolder holder, int i) {
        holder.name.setText(list.get(i).getQuestion());
        // The question time string is converted to a timestamp by TimeUtils.dateToStamp3 and then
        // formatted for display by TimeUtils.times8.
        holder.pushtime.setText(TimeUtils.times8(TimeUtils.dateToStamp3(list.get(i).getQuestionTime())));
        String  answertime = list.get(i).getAnswerTime();
        // With an answer time, the same two-step conversion is used and the answer label is shown.
        // Without one, the label is hidden and the time view is set to the empty or null value,
        // which clears a recycled row's old time.
        if (!TextUtils.isEmpty(answertime)){
            holder.ansowtime.setText(TimeUtils.times8(TimeUtils.dateToStamp3(answertime)));
            holder.huida.setVisibility(View.VISIBLE);
        }else {
            holder.huida.setVisibility(View.GONE);
            holder.ansowtime.setText(answertime);
        }

        // Only status 1 counts as done, with a grey "已完成" badge. Every other status value gets the
        // yellow "待完成" badge.
        if (list.get(i).getStatus()==1){
            holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner8_bg_topright_grey2));
            holder.state.setText("已完成");
        }else {
            holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner8_bg_topright_yellow));
            holder.state.setText("待完成");
        }

        // The analytics event is submitted before the detail screen is launched, using the index
        // captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            submit(holder.itemView.getContext(),"work_dtl");
            MyConsultWorkDetailActivity.launch(holder.itemView.getContext(),"",list.get(i).getTaskId(),roal);
        });
    }

    /**
     * Sends a "click" event on page "sj_work" with the given element name and no extra parameters.
     */
    private void submit(Context context,String value) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(value)
                .page("sj_work")
                .create());
    }


    @Override
    public int getItemCount() {
        // Returns 0 until setList supplies a non-null list.
        return list==null?0:list.size();
    }
}
