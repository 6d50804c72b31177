/*
 * Shows homework tasks; each row has a title and the task's plain text, underlined. A tap opens
 * MyPsyWorkSeniorSearchActivity for that task. Rows accumulate: setData appends to what is already
 * held and setListBeans empties the list. A fresh load therefore calls setListBeans first, or the
 * old rows stay. The task id is passed through SPManager, saved just before the launch.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorSearchActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MyClassWorkItemAdapter extends RecyclerView.Adapter<MyClassWorkItemAdapter.Holder> {
    Context context;
    /**
     * The adapter owns this list. It grows with each setData call and empties only through
     * setListBeans.
     */
    List<MyPsyjobListBean.DataBean> ListBeans=new ArrayList<>();
    public MyClassWorkItemAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<MyPsyjobListBean.DataBean> list){
        // Appends rather than replaces, so passing the same list twice shows each entry twice.
        ListBeans.addAll(list);
        notifyDataSetChanged();
    }
    public void setListBeans(){
        ListBeans.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.activity_my_psy_worklist_item, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        MyPsyjobListBean.DataBean dataBean=ListBeans.get(i);
        holder.pai.setText(dataBean.getTitle());
        // Non-empty plain text is underlined across its full length; otherwise the name is cleared.
        if(!TextUtils.isEmpty(dataBean.getPlainText())){
            SpannableString underlined = new SpannableString(dataBean.getPlainText());
            underlined.setSpan(new UnderlineSpan(), 0, dataBean.getPlainText().length(), 0);
            holder.name.setText(underlined);
        } else {
            // Clearing is needed because a recycled holder would otherwise keep the previous row's
            // underlined text.
            holder.name.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id is not passed in the launch call, so it has to be saved here before
                // the activity starts.
                SPManager.saveTaskId(dataBean.getTaskId());
                MyPsyWorkSeniorSearchActivity.lunch(context,"");
            }
        });

    }

    @Override
    public int getItemCount() {
        if(ListBeans==null){
            return 0;
        }
        return ListBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView pai,name;
        public Holder(View view) {
            super(view);
            pai = (TextView)view.findViewById(R.id.work_item_title);
            name = (TextView)view.findViewById(R.id.work_item_name);
        }
    }
}
