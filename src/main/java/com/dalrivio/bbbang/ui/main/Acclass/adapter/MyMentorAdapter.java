/*
 * Lists mentors, each with a name, a description and a circular avatar. A tap opens
 * PsyHomeTeacherActivity with that mentor's teacher id. setList keeps the caller's list by
 * reference and redraws everything. Until setList is called, or after null is passed, getItemCount
 * returns 0 and no row binds.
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
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyHomeTeacherActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyMentorListBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.List;

public class MyMentorAdapter  extends RecyclerView.Adapter<MyMentorAdapter.MyPsyHolder>{
    private Context context;
    /**
     * Held by reference from setList, so changes the caller makes later are shown only after
     * another notify call.
     */
    private List<MyPsyMentorListBean.DataBean> list;

    /**
     * Replaces the reference without copying, then redraws every row.
     */
    public void setList(List<MyPsyMentorListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    public MyMentorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyPsyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.psychol_list_teacher_item, parent, false);
        return new MyPsyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPsyHolder holder, int position) {
        // Positions stay below getItemCount, so a bind only happens while the list is non-null and
        // large enough.
        MyPsyMentorListBean.DataBean dataBean = list.get(position);

        holder.psyTeacherItemName.setText(dataBean.getNickname());
        holder.psyTeacherItemTitle.setText(dataBean.getTeacherDesc());
        // The avatar is loaded through Glider with the item view's context rather than the stored
        // context field.
        Glider.loadHead(holder.itemView.getContext(), holder.psyTeacherItemImg, dataBean.getCover());
        // The listener captures the entry bound here, so a tap opens the mentor shown in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The teacher id is passed first and an empty string as the last argument.
                PsyHomeTeacherActivity.lunch(holder.itemView.getContext(),dataBean.getTeacherId(),"");
            }
        });
    }

    @Override
    public int getItemCount() {
        if(list==null){
            return  0;
        }else {
            return  list.size();
        }

    }

    /**
     * Looks up the name, description and avatar views once per holder, so binding only sets their
     * contents.
     */
    class MyPsyHolder extends RecyclerView.ViewHolder {
        TextView psyTeacherItemName, psyTeacherItemTitle;
        CircleImageView psyTeacherItemImg;

        public MyPsyHolder(View view) {
            super(view);

            psyTeacherItemName = (TextView)view.findViewById(R.id.psy_teacher_item_name);
            psyTeacherItemTitle = (TextView)view.findViewById(R.id.psy_teacher_item_title);
            psyTeacherItemImg = (CircleImageView)view.findViewById(R.id.psy_teacher_item_img);

        }
    }
}
