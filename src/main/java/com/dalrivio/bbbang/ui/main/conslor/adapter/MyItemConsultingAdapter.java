/*
 * Lists consultation time slots, one row per TimeListBean, with a month-day title derived from the
 * slot's start time and the slot's preformatted time text. Tapping a row converts the start time
 * to a timestamp via TimeUtils. It then opens MyConsultIMActivity with that timestamp and the room
 * and IM ids read from SPManager.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MyItemConsultingAdapter extends RecyclerView.Adapter<MyItemConsultingAdapter.Holder> {
    Context context;
    List<MyConsultScheduleBean.DataBean.TimeListBean> timeList =new ArrayList<>();

    public MyItemConsultingAdapter(Context context) {
        this.context = context;
    }
    /**
     * Copies the given elements into the adapter's own list, replacing earlier ones; a null list
     * would fail in addAll.
     */
    public void setDatalist(List<MyConsultScheduleBean.DataBean.TimeListBean> list){
        timeList.clear();
        timeList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item_record, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MyConsultScheduleBean.DataBean.TimeListBean timeListBean = timeList.get(position);
        // Takes characters 5 to 9 of the start time, turns each '-' into 月 and appends 日, so a
        // start time beginning yyyy-MM-dd becomes MM月dd日. A start time shorter than 10 characters
        // throws here.
        String timerr = timeListBean.getStartTime().substring(5, 10);
        String tatlt = timerr.replace('-','月');
        tatlt+="日";
        holder.my_item_title.setText(tatlt);
        holder.my_item_timer.setText(timeListBean.getTimeFormat());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the same start-time field the title was built from, so the title and the
                // launched timestamp always agree.
                String startTime = timeListBean.getStartTime();
                long l = TimeUtils.dateToStamp(startTime);
                MyConsultIMActivity.launch(context,"",l, SPManager.getRoomid(),SPManager.getImid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }
    class Holder extends RecyclerView.ViewHolder {
        TextView my_item_title;
        TextView my_item_timer;
        public Holder(View itemView) {
            super(itemView);
            my_item_title = itemView.findViewById(R.id.my_item_title);
            my_item_timer = itemView.findViewById(R.id.my_item_timer);
        }
    }
}
