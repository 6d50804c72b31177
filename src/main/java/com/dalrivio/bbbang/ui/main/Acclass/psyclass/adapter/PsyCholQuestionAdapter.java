/*
 * Shows an expandable list of question groups. Each row has a title, an icon chosen by position,
 * and a toggle that shows or hides a nested list of question-and-answer entries drawn by
 * PsyCholQuestionItemAdapter. Whether a group is open is stored on its QABean rather than on the
 * row, so when rows are recycled or rebound, bindData rebuilds the open or closed state from the
 * bean. The toggle click flips the bean's flag after updating the views, so the next bind matches
 * what was last shown.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;

import java.util.List;

public class PsyCholQuestionAdapter extends RecyclerView.Adapter<PsyCholQuestionAdapter.PsyCholQuestionHolder> {

    /**
     * Holds the groups as last given to setQuestionList. It is null until then, which counts as no
     * rows.
     */
    List<PsyClassBean.QABean> questionList;

    public void setQuestionList(List<PsyClassBean.QABean> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyCholQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_question,parent,false);
        return new PsyCholQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholQuestionHolder holder, int position) {
        // The bean, its title and its entries are all taken from the same list element.
        holder.bindData(questionList.get(position),questionList.get(position).getTitle(),questionList.get(position).getItem());

        // Positions 0 to 4 each get their own icon, and position 5 and beyond reuse the icon of
        // position 0.
        switch (position){
            case 0:
                holder.icon.setImageResource(R.mipmap.psyclass_question_course);
                break;
            case 1:
                holder.icon.setImageResource(R.mipmap.psyclass_question_class);
                break;
            case 2:
                holder.icon.setImageResource(R.mipmap.psyclass_question_set);
                break;
            case 3:
                holder.icon.setImageResource(R.mipmap.psyclass_question_sigin);
                break;
            case 4:
                holder.icon.setImageResource(R.mipmap.psyclass_question_regis);
                break;
            default:
                holder.icon.setImageResource(R.mipmap.psyclass_question_course);
        }

    }

    @Override
    public int getItemCount() {
        return questionList ==null ?0 : questionList.size();
    }

    class PsyCholQuestionHolder extends RecyclerView.ViewHolder{

        ImageView option,icon;
        RecyclerView itemRecycle;
        TextView title;
        public PsyCholQuestionHolder(@NonNull View itemView) {
            super(itemView);
            option = itemView.findViewById(R.id.question_option);
            itemRecycle = itemView.findViewById(R.id.question_item_recycle);
            title = itemView.findViewById(R.id.question_title);
            icon = itemView.findViewById(R.id.question_icon);
        }

        /**
         * Every bind syncs the toggle icon and answer list to the bean's open flag and installs a
         * listener bound to this bean.
         */
        public void bindData(PsyClassBean.QABean bean,String questionTitle, List<PsyClassBean.QABean.ItemBean> itemBeans) {

            title.setText(questionTitle);
            if (bean.isIsopen()) {
                option.setImageResource(R.mipmap.psyclass_question_close);
                itemRecycle.setVisibility(View.VISIBLE);
                // Vertical scrolling is disabled so the answer list does not scroll inside the
                // outer list.
                LinearLayoutManager openManager = new LinearLayoutManager(itemView.getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                openManager.setOrientation(LinearLayoutManager.VERTICAL);
                itemRecycle.setLayoutManager(openManager);
                // A new adapter is made on every open bind, so the entries shown always come from
                // the bean now bound.
                PsyCholQuestionItemAdapter openAdapter = new PsyCholQuestionItemAdapter();
                itemRecycle.setAdapter(openAdapter);
                openAdapter.setItemBeans(itemBeans);
            } else {
                option.setImageResource(R.mipmap.psyclass_question_open);
                // GONE leaves no empty space for a closed group.
                itemRecycle.setVisibility(View.GONE);
            }

            // toggles the answer list open or closed
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read before it is flipped at the end. An open group is closed
                    // here, and a closed group is opened with a new manager and adapter.
                    if(bean.isIsopen()){
                        itemRecycle.setVisibility(View.GONE);
                        option.setImageResource(R.mipmap.psyclass_question_open);
                    }else {
                        option.setImageResource(R.mipmap.psyclass_question_close);
                        itemRecycle.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        itemRecycle.setLayoutManager(manager);
                        PsyCholQuestionItemAdapter adapter = new PsyCholQuestionItemAdapter();
                        itemRecycle.setAdapter(adapter);
                        adapter.setItemBeans(itemBeans);
                    }
                    // Flipping after the view change keeps the bean and the row matched. For
                    // example, a closed group is opened and its flag becomes true, so the next
                    // bind shows it open.
                    bean.setIsopen(!bean.isIsopen());
                }
            });
        }
    }
}
