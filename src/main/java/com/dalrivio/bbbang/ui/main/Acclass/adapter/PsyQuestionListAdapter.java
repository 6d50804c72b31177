/*
 * Lists common problem entries as numbered rows, each holding a question and an answer. setList
 * replaces the whole list and triggers a full rebind. Each row shows getQ, getA and a one-based
 * index.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;

import java.util.List;

public class PsyQuestionListAdapter extends RecyclerView.Adapter<PsyQuestionListAdapter.PsyQuestionListHolder> {
    private List<PsyHomeBean.DataBean.CommonProblemBean> list;

    /**
     * Keeps the caller's list by reference, so changing that list later without calling setList
     * again leaves the shown rows stale until some other refresh.
     */
    public void setList(List<PsyHomeBean.DataBean.CommonProblemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyQuestionListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_question_item, parent, false);
        return new PsyQuestionListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyQuestionListHolder holder, int position) {
        holder.questionName.setText(list.get(position).getQ());
        holder.questionContent.setText(list.get(position).getA());
        // The index is the position plus one, so position 0 shows "1" and position 4 shows "5";
        // concatenating the empty string turns the int into text.
        holder.questionIndex.setText((position+1)+"");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached before setList
        // supplies data.
        return list == null ? 0 : list.size();
    }

    class PsyQuestionListHolder extends RecyclerView.ViewHolder {

        TextView questionName, questionContent,questionIndex;

        public PsyQuestionListHolder(@NonNull View itemView) {
            super(itemView);
            // The answer, question and index views are found once per holder and refilled on every
            // bind.
            questionContent = itemView.findViewById(R.id.psy_question_item_answer);
            questionName = itemView.findViewById(R.id.psy_question_item_question);
            questionIndex = itemView.findViewById(R.id.psy_question_item_index);
        }
    }
}
