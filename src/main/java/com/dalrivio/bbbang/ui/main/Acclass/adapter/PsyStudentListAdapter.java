/*
 * Lists excellent student entries showing the nickname, job tag and cover. A tap opens the senior
 * detail screen for that student's id. setList replaces the data and rebinds all rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MySeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class PsyStudentListAdapter extends RecyclerView.Adapter<PsyStudentListAdapter.PsyStudentListHolder> {
    private List<PsyHomeBean.DataBean.ExcellentStudentBean> list;

    /**
     * Keeps the caller's list by reference; a null list shows no rows because getItemCount then
     * reports 0.
     */
    public void setList(List<PsyHomeBean.DataBean.ExcellentStudentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyStudentListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_student_item, parent, false);
        return new PsyStudentListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyStudentListHolder holder, final int position) {
        holder.studentName.setText(list.get(position).getNickname());
        holder.studentTitle.setText(list.get(position).getJobTag());
        // Loaded on every bind, so a recycled holder gets the new student's cover instead of
        // keeping the previous one.
        Glider.loadCrop(holder.itemView.getContext(),holder.psyimg,list.get(position).getCover());
        // The listener captures the position from this bind, so items that move without a rebind
        // would open the entry that was at that position when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the student id, with an empty string as the last argument.
                MySeniorActivity.lunch(holder.itemView.getContext(),list.get(position).getId(),"");
            }
        });
    }

    // joins the labels, one per line
    private String getStudentLab(List<String>labList) {
        String labels = "";
        if (labList != null && labList.size() > 0){
            for (int i = 0; i < labList.size(); i++) {
                if (i == labList.size() -1){
                    labels += labList.get(i);
                }else {
                    labels = labels + labList.get(i) + "\n";
                }
            }
        }
        return labels;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class PsyStudentListHolder extends RecyclerView.ViewHolder {

        TextView studentName, studentTitle;
        RoundAngleImageView psyimg;

        public PsyStudentListHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.psy_student_item_name);
            studentTitle = itemView.findViewById(R.id.psy_student_item_title);
            psyimg = itemView.findViewById(R.id.psy_student_item_img);
        }
    }
}
