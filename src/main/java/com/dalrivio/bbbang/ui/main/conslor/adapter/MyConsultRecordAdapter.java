/*
 * Binds a list of consultation record entries into rows that show a title, a remark and a summary
 * date, and opens the record detail screen for the tapped entry's id. setList replaces the backing
 * list and triggers a full rebind. Because the list starts empty, the adapter reports zero rows
 * until setList is called.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingCeadeActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConsultationRecordListBean;

import java.util.ArrayList;
import java.util.List;

/*我的咨询页*/
public class MyConsultRecordAdapter extends RecyclerView.Adapter<MyConsultRecordAdapter.MyConsultHolder> {

    Context context;
    /**
     * Starts as an empty list so getItemCount can run before setList. setList stores the caller's
     * list reference itself without copying it, so later edits by the caller appear after the next
     * notify.
     */
    List<MyConsultConsultationRecordListBean.DataBean> list = new ArrayList<>();


    public MyConsultRecordAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyConsultConsultationRecordListBean.DataBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder{
        TextView name;//老师姓名
        TextView desc;//老师描述
        TextView date;//老师总结时间

        public MyConsultHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.my_consult_record_name);
            desc = itemView.findViewById(R.id.my_conslor_record_desc);
            date = itemView.findViewById(R.id.my_conslor_record_date);
        }
    }

    @Override
    public MyConsultHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_item_consultrecord, viewGroup, false);
        return new MyConsultHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, int position) {
        // The same list entry is read for each field, so title, remark, date and click target
        // always come from one record.
        holder.name.setText(list.get(position).getTitle());
        holder.desc.setText(list.get(position).getRemark());

        // Only the first ten characters of a non-empty update time are shown after the label. An
        // empty or null time clears the field so a recycled row does not keep the previous row's
        // date.
        if (!TextUtils.isEmpty(list.get(position).getUpdateTime())){
            holder.date.setText("总结时间："+list.get(position).getUpdateTime().substring(0,10));
        } else {
            holder.date.setText("");
        }


        // The listener captures the bound position and passes an empty first argument plus that
        // entry's id to the detail screen launcher.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyConsultConsultingCeadeActivity.launch(holder.itemView.getContext(),"",list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return list.size(), so an empty list gives 0 rows.
        return list.size()==0?0:list.size();
    }
}
