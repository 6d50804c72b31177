/*
 * Builds a list whose rows are chosen by view type, with the types kept in floorist. The
 * constructor puts a single type 0 there, so the list has one row. That row inflates the menu
 * layout, and its holder's bindData fills two nested vertical lists, one with
 * PsyStudentDetailTitleAdapter and one with PsyStudentDetailQuestionAdapter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.ArrayList;
import java.util.List;

public class PsyCholStudentDetailAdapter extends RecyclerView.Adapter {

    /**
     * Holds one entry per row, giving that row's view type. getItemCount and getItemViewType both
     * read it, so the two always agree.
     */
    private List<Integer> floorist = new ArrayList<>();

    public PsyCholStudentDetailAdapter() {
        floorist.add(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only view type 0 has a layout here.
        switch (viewType) {
            case 0:
                View viewMenu1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_student_detail_menu1, parent, false);
                viewHolder = new PsyCholStudentDetailHolder(viewMenu1);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The instanceof check limits binding to holders of this class and leaves any other holder
        // untouched.
        if(holder instanceof PsyCholStudentDetailHolder)((PsyCholStudentDetailHolder) holder).bindData();
    }

    @Override
    public int getItemViewType(int position) {
        return floorist.get(position);
    }

    @Override
    public int getItemCount() {
        return floorist.size();
    }

    class PsyCholStudentDetailHolder extends RecyclerView.ViewHolder {

        RecyclerView titleRecycle,quesRecycle;

        public PsyCholStudentDetailHolder(@NonNull View itemView) {
            super(itemView);
            titleRecycle = itemView.findViewById(R.id.osy_student_detail_title_recycle);
            quesRecycle = itemView.findViewById(R.id.osy_student_detail_ques_recycle);
        }

        public void bindData() {

            // These managers keep the default vertical scrolling, unlike the ones in
            // PsyCholClassStudyAdapter and PsyCholQuestionAdapter, which turn it off.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            titleRecycle.setLayoutManager(manager);
            // A new adapter is made on each bind, so both nested lists are rebuilt whenever the
            // row is bound.
            PsyStudentDetailTitleAdapter adapter = new PsyStudentDetailTitleAdapter();
            titleRecycle.setAdapter(adapter);



            LinearLayoutManager quesManager = new LinearLayoutManager(itemView.getContext());
            quesManager.setOrientation(LinearLayoutManager.VERTICAL);
            quesRecycle.setLayoutManager(quesManager);
            PsyStudentDetailQuestionAdapter quesAdapter = new PsyStudentDetailQuestionAdapter();
            quesRecycle.setAdapter(quesAdapter);
        }
    }
}
