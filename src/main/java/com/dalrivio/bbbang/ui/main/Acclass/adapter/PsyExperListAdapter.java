/*
 * Inflates the psychol_list_exper_item layout for each row and caches its two text views in the
 * holder. The adapter holds no data of its own, so the row count and row content come only from
 * what its overridden methods return.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class PsyExperListAdapter extends RecyclerView.Adapter<PsyExperListAdapter.PsyQuestionListHolder> {
    @NonNull
    @Override
    public PsyQuestionListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_exper_item, parent, false);
        return new PsyQuestionListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyQuestionListHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class PsyQuestionListHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is created, so later binds reuse these references instead
         * of searching the view tree again.
         */
        TextView questionName, questionContent;

        public PsyQuestionListHolder(@NonNull View itemView) {
            super(itemView);
            questionName = itemView.findViewById(R.id.item_expertise);
            questionContent = itemView.findViewById(R.id.item_content);
        }
    }
}
