/*
 * Shows the question-and-answer entries of one group, each as a numbered label, a question and an
 * answer. PsyCholQuestionAdapter creates it and hands it the group's entries through setItemBeans,
 * which redraws every row.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;

import java.util.List;

public class PsyCholQuestionItemAdapter extends RecyclerView.Adapter<PsyCholQuestionItemAdapter.PsyCholQuestionItemHolder> {


    List<PsyClassBean.QABean.ItemBean> itemBeans;

    public void setItemBeans(List<PsyClassBean.QABean.ItemBean> itemBeans) {
        this.itemBeans = itemBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyCholQuestionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_question_item,parent,false);
        return new PsyCholQuestionItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholQuestionItemHolder holder, int position) {

        // Numbers start at one: position 0 shows "Q1" and position 4 shows "Q5".
        holder.index.setText("Q" + (position + 1));
        holder.title.setText(itemBeans.get(position).getQ());
        // "%" in the answer text marks a line break
        holder.content.setText(itemBeans.get(position).getA().replace("%","\n"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setItemBeans.
        return itemBeans ==null ? 0 : itemBeans.size();
    }

    class PsyCholQuestionItemHolder extends RecyclerView.ViewHolder{

        TextView index,title,content;
        public PsyCholQuestionItemHolder(@NonNull View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.question_item_index);
            title = itemView.findViewById(R.id.question_item_q);
            content = itemView.findViewById(R.id.question_item_a);
        }
    }
}
