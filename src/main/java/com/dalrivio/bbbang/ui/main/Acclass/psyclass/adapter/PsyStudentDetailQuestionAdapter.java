/*
 * Shows three rows from the student detail question layout with nothing bound per position.
 * PsyCholStudentDetailAdapter sets this adapter on the question list in its detail row.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyStudentDetailQuestionAdapter extends RecyclerView.Adapter<PsyStudentDetailQuestionAdapter.DetailQuestionHolder> {

    @NonNull
    @Override
    public DetailQuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psyclass_student_detail_question_item, parent, false);
        return new DetailQuestionHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three and does not depend on any data.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailQuestionHolder holder, int position) {

    }

    class DetailQuestionHolder extends RecyclerView.ViewHolder {
        public DetailQuestionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
