/*
 * Shows a numbered list in which each entry holds the getQ and getA texts of its DataBean and a
 * 1-based index. setList installs the rows and redraws, and getItemCount and onBindViewHolder read
 * that same list.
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
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyProblemListBean;

import java.util.List;

//常见问题
public class MyProblemAdapter extends RecyclerView.Adapter<MyProblemAdapter.MyPsyHolder> {

    /**
     * Kept by reference from setList and null before it is called. getItemCount treats null as
     * zero rows.
     */
    private List<MyPsyProblemListBean.DataBean> list;
    private Context context;

    public MyProblemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyPsyProblemListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyPsyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_question_item,parent,false );
        return new MyPsyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPsyHolder holder, int position) {
        holder.questionName.setText(list.get(position).getQ());
        holder.questionContent.setText(list.get(position).getA());
        // The shown number is position plus one, so the first row reads "1" and the tenth reads
        // "10". Concatenating with "" turns the int into text, because setText with a bare int is
        // taken as a string resource id.
        holder.questionIndex.setText((position+1)+"");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    class MyPsyHolder extends RecyclerView.ViewHolder{
        TextView questionName;
        TextView questionContent;
        TextView questionIndex;

        public MyPsyHolder(@NonNull View itemView) {
            super(itemView);
            questionContent = itemView.findViewById(R.id.psy_question_item_answer);
            questionName = itemView.findViewById(R.id.psy_question_item_question);
            questionIndex = itemView.findViewById(R.id.psy_question_item_index);
        }
    }
}
