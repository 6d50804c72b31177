/*
 * Binds consultation summary entries into rows showing a title, summary text and update time.
 * Tapping a row opens the summary detail screen for that entry's id. setList swaps in the caller's
 * list and rebinds every row. The initial empty list keeps the row count at zero before data
 * arrives.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSummCeadeActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;

import java.util.ArrayList;
import java.util.List;

/*我的咨询页*/
public class MyConsultSummaryAdapter extends RecyclerView.Adapter<MyConsultSummaryAdapter.MyConsultHolder> {

    Context context;
    /**
     * Empty until setList replaces it with the caller's own list reference, which is not copied.
     */
    List<MyConsultSummarizeListBean.DataBean> list = new ArrayList<>();


    public MyConsultSummaryAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyConsultSummarizeListBean.DataBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder{
        TextView name;//老师姓名
        TextView desc;//老师描述
        TextView date;//老师总结时间

        public MyConsultHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.my_consult_name);
            desc = itemView.findViewById(R.id.my_conslor_desc);
            date = itemView.findViewById(R.id.my_conslor_date);
        }
    }

    @Override
    public MyConsultHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_item_summary, viewGroup, false);
        return new MyConsultHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, int i) {
        holder.name.setText(list.get(i).getTitle());
        holder.desc.setText(list.get(i).getSummary());
        // The update time is appended to the label exactly as received, with no trimming or empty
        // check.
        holder.date.setText("总结时间："+list.get(i).getUpdateTime());
        // The lambda captures the bound index and passes an empty first argument and the entry's
        // id to the summary detail launcher.
        holder.itemView.setOnClickListener(view -> {
            MyConsultSummCeadeActivity.launch(holder.itemView.getContext(),"",list.get(i).getId());
        });

    }

    @Override
    public int getItemCount() {
        // Both branches return list.size(), so an empty list gives 0.
        return list.size()==0?0:list.size();
    }
}
