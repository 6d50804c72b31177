/*
 * Shows three title rows, each holding a nested vertical list driven by
 * PsyStudentDetailTitleItemAdapter. PsyCholStudentDetailAdapter sets this adapter on its title
 * list. onBindViewHolder calls bindData, which gives the row's nested list a new layout manager
 * and adapter on every bind.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyStudentDetailTitleAdapter extends RecyclerView.Adapter<PsyStudentDetailTitleAdapter.PsyStudentDetailTitleHolder> {

    @NonNull
    @Override
    public PsyStudentDetailTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psyclass_student_title_item, parent, false);
        return new PsyStudentDetailTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyStudentDetailTitleHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    class PsyStudentDetailTitleHolder extends RecyclerView.ViewHolder {

        RecyclerView titleRecycle;

        public PsyStudentDetailTitleHolder(@NonNull View itemView) {
            super(itemView);
            titleRecycle = itemView.findViewById(R.id.student_detail_item_recycle);
        }

        public void bindData() {

            // Vertical scrolling is left on here, unlike the nested lists in
            // PsyCholClassStudyAdapter and PsyCholQuestionAdapter, which turn it off.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            titleRecycle.setLayoutManager(manager);
            PsyStudentDetailTitleItemAdapter adapter = new PsyStudentDetailTitleItemAdapter();
            titleRecycle.setAdapter(adapter);
        }
    }

}
