/*
 * Shows three rows from the student message layout with nothing bound per position, so every row
 * looks as the layout defines it. PsyCholClassStudyAdapter puts one of these lists in each of its
 * rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyCholStudentMsgAdapter extends RecyclerView.Adapter<PsyCholStudentMsgAdapter.PsyCholStudentMsgHolder> {

    @NonNull
    @Override
    public PsyCholStudentMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_student_msg_item, parent, false);
        return new PsyCholStudentMsgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholStudentMsgHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Holds only the inflated row and looks up no child views.
     */
    class PsyCholStudentMsgHolder extends RecyclerView.ViewHolder {
        public PsyCholStudentMsgHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
