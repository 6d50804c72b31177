/*
 * Inflates the student detail title row layout for a fixed three rows and binds nothing to it, so
 * each row shows only what the layout itself holds.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyStudentDetailTitleItemAdapter extends RecyclerView.Adapter<PsyStudentDetailTitleItemAdapter.PsyStudentDetailTitleHolder> {
    @NonNull
    @Override
    public PsyStudentDetailTitleItemAdapter.PsyStudentDetailTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.psyclass_student_detail_item_title, parent, false);
        return new PsyStudentDetailTitleHolder(inflate);
    }

    /**
     * Binds no data, so every one of the three rows keeps its freshly inflated layout unchanged,
     * whatever position it sits at.
     */
    @Override
    public void onBindViewHolder(@NonNull PsyStudentDetailTitleHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed and independent of any data, so the list shows three identical rows.
        return 3;
    }

    class PsyStudentDetailTitleHolder extends RecyclerView.ViewHolder {

        public PsyStudentDetailTitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
