/*
 * Lists school teachers with a circular avatar, a nickname and a description. On a tap it logs an
 * analytics event and opens that teacher's home screen. The click handler sends the event through
 * submit first and then launches the activity with the same teacher id. setList replaces the list
 * and rebinds every row.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyHomeTeacherActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.List;

public class PsyTeacherListAdapter extends RecyclerView.Adapter<PsyTeacherListAdapter.PsyTeacherListHolder> {
    private List<PsyHomeBean.DataBean.SchoolTeacherBean> list;

    public void setList(List<PsyHomeBean.DataBean.SchoolTeacherBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyTeacherListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_teacher_item, parent, false);
        return new PsyTeacherListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyTeacherListHolder holder, final int position) {
        holder.contentname.setText(list.get(position).getNickname());
        holder.contenttitle.setText(list.get(position).getTeacherDesc());
        // loadHead rather than loadCrop is called here, filling the circular image view.
        Glider.loadHead(holder.itemView.getContext(),holder.psyimg,list.get(position).getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before launching, so the event is recorded for every tap; the teacher id
                // is converted to a String by concatenation.
                submit(holder.itemView.getContext() ,"psy_teacher_show",list.get(position).getTeacherId()+"");
                PsyHomeTeacherActivity.lunch(holder.itemView.getContext(),list.get(position).getTeacherId(),"");
            }
        });

    }
    /**
     * Same event shape as the school news list, but the id goes under teacher_id; the page is
     * fixed to "Psy".
     */
    private void submit(Context context ,String element, String teacherId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent
                .builder()
                .event("click")
                .element(element)
                .page("Psy")
                .addParameter("teacher_id", teacherId)
                .create());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the click handler never runs against a missing list.
        return list == null ? 0 : list.size();
    }

    class PsyTeacherListHolder extends RecyclerView.ViewHolder {

        TextView contentname, contenttitle;
        CircleImageView psyimg;

        public PsyTeacherListHolder(@NonNull View itemView) {
            super(itemView);
            contenttitle = itemView.findViewById(R.id.psy_teacher_item_title);
            contentname = itemView.findViewById(R.id.psy_teacher_item_name);
            psyimg = itemView.findViewById(R.id.psy_teacher_item_img);
        }
    }
}
