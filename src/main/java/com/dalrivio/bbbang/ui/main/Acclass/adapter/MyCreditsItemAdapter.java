/*
 * Shows a credit breakdown by task; each row has the task title, a status label, the full marks
 * and the credit earned. setData clears the held list and then copies the given entries, so each
 * call replaces all rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;

import java.util.ArrayList;
import java.util.List;

public class MyCreditsItemAdapter extends RecyclerView.Adapter<MyCreditsItemAdapter.Holder> {
    Context context;
    /**
     * Owned by the adapter and filled by copying, so the caller's list can change without
     * affecting the rows until setData runs again.
     */
    List<MyPsyCreditsListBean.DataBean.CaseCreditBean.ItemBean> membersListBeans=new ArrayList<>();
    public MyCreditsItemAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<MyPsyCreditsListBean.DataBean.CaseCreditBean.ItemBean> list){
        membersListBeans.clear();
        membersListBeans.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.activity_psy_item, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        MyPsyCreditsListBean.DataBean.CaseCreditBean.ItemBean itemBean=membersListBeans.get(i);
        // Status codes map to labels: 2 is on time, 1 is late, 0 is waiting to be submitted and 4
        // is under review. 3, or any other value including a negative one, falls through to the
        // closed-submission label.
        if(itemBean.getStatus()==2){
            holder.name.setText("按时提交");
        }else if(itemBean.getStatus()==1){
            holder.name.setText("迟   交");
        }else if(itemBean.getStatus()==0){
            holder.name.setText("待提交");
        }else if(itemBean.getStatus()==4){
            holder.name.setText("点评中");
        }else {
            holder.name.setText("关闭提交");
        }
        holder.tit.setText(itemBean.getTaskTitle());
        // Both numbers are placed into fixed text. For example, fullMarks 10 and credit 8 give the
        // full-marks label with 10 and the score 8 followed by the points unit.
        holder.man.setText("满分"+itemBean.getFullMarks()+"分");
        holder.fen.setText(itemBean.getCredit()+"分");
    }

    @Override
    public int getItemCount() {
        // The list is created at construction and never replaced, so no null check is needed.
        return membersListBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView man,fen,name,tit;
        public Holder(View view) {
            super(view);
            man = (TextView)view.findViewById(R.id.item_class_m);
            fen = (TextView)view.findViewById(R.id.item_class_f);
            name = (TextView)view.findViewById(R.id.item_class_na);
            tit = (TextView)view.findViewById(R.id.item_class_tit);

        }
    }
}
