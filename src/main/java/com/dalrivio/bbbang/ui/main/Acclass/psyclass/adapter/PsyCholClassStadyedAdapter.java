/*
 * Fills a list of six rows, each showing the same fixed cover image and opening the student detail
 * screen when tapped. RecyclerView calls onCreateViewHolder to inflate a row and build the holder,
 * which looks up the cover view once. onBindViewHolder then loads the image through Glide and sets
 * the click handler.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity.PsyClassStudentDetailActivity;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

public class PsyCholClassStadyedAdapter extends RecyclerView.Adapter<PsyCholClassStadyedAdapter.PsyCholClassStadyedHolder> {

    @NonNull
    @Override
    public PsyCholClassStadyedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_student_studyed_item,parent,false);
        return new PsyCholClassStadyedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyCholClassStadyedHolder psyCholClassStadyedHolder, int position) {
        // Glide loads the image into the cover without blocking the bind. Every position gets the
        // same image, so position is never read here.
        Glide.with(psyCholClassStadyedHolder.itemView.getContext()).load("http://img.example/65959cd3-58cc-4b60-9518-327440bbba9e.png").into(psyCholClassStadyedHolder.studentCover);
        psyCholClassStadyedHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is an empty string whatever the row, so each row opens the
                // detail screen the same way.
                PsyClassStudentDetailActivity.lunch(psyCholClassStadyedHolder.itemView.getContext(),"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six and does not depend on any data.
        return 6;
    }

    class PsyCholClassStadyedHolder extends RecyclerView.ViewHolder{

        RoundAngleImageView studentCover;
        public PsyCholClassStadyedHolder(@NonNull View itemView) {
            super(itemView);
            studentCover = itemView.findViewById(R.id.psycholclass_stadyed_item_cover);
        }
    }
}
