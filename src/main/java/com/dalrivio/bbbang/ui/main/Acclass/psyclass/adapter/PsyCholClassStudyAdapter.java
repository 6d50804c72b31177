/*
 * Shows three rows, each holding a nested vertical list of PsyCholStudentMsgAdapter rows.
 * onCreateViewHolder inflates the row and the holder finds the nested RecyclerView.
 * onBindViewHolder then calls bindData, which gives that nested list its layout manager and
 * adapter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyCholClassStudyAdapter extends RecyclerView.Adapter<PsyCholClassStudyAdapter.PsyCholClassStudyHolder> {
    @NonNull
    @Override
    public PsyCholClassStudyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_student_studying_item,parent,false);
        return new PsyCholClassStudyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholClassStudyHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    class PsyCholClassStudyHolder extends RecyclerView.ViewHolder{

        RecyclerView studentMsgRecyc;
        public PsyCholClassStudyHolder(@NonNull View itemView) {
            super(itemView);
            studentMsgRecyc = itemView.findViewById(R.id.student_study_msg_recycle);
        }

        public void bindData() {
            // Vertical scrolling is turned off so the nested list does not scroll on its own and
            // vertical drags are left to the enclosing list.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext()){

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            studentMsgRecyc.setLayoutManager(manager);
            // Each bind builds a new manager and adapter, replacing whatever a recycled holder
            // had.
            PsyCholStudentMsgAdapter adapter = new PsyCholStudentMsgAdapter();
            studentMsgRecyc.setAdapter(adapter);
        }
    }
}
