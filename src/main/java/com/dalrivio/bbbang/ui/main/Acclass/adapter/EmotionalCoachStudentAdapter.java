/*
 * Shows featured students, each with a cover image, a nickname and a line that joins job tag and
 * message. Rows come from setFineStudentList, which replaces the list and redraws it, and rows
 * have no click handling.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalCoachIndexBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class EmotionalCoachStudentAdapter extends RecyclerView.Adapter<EmotionalCoachStudentAdapter.CoachBasicHolder> {
    List<EmotionalCoachIndexBean.DataBean.FineStudentListBean> fineStudentList;

    public void setFineStudentList(List<EmotionalCoachIndexBean.DataBean.FineStudentListBean> fineStudentList) {
        this.fineStudentList = fineStudentList;
        notifyDataSetChanged();
    }

    @Override
    public CoachBasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_coach_student_item, parent, false);
        return new CoachBasicHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CoachBasicHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(fineStudentList.get(position).getCover()).into(holder.cover);
        holder.title.setText(fineStudentList.get(position).getNickname());
        // The two parts are joined with a comma, so job tag Designer and message Great course give
        // Designer,Great course. A null part appears as the text null.
        holder.desc.setText(fineStudentList.get(position).getJobTag()+","+fineStudentList.get(position).getMessage());

    }

    @Override
    public int getItemCount() {
        // A null list, as before the setter runs, gives zero rows.
        return fineStudentList == null ? 0 : fineStudentList.size();
    }

    class CoachBasicHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover;
        TextView title,desc;
        public CoachBasicHolder(View itemView) {
            super(itemView);
            // Each holder caches its three views once when the row is inflated.
            cover = (RoundAngleImageView) itemView.findViewById(R.id.emotional_coach_student_cover);
            title = itemView.findViewById(R.id.emotional_coach_student_title);
            desc = itemView.findViewById(R.id.emotional_coach_student_desc);
            ScreenSizeChange.change(cover,105,80);
        }
    }
}
