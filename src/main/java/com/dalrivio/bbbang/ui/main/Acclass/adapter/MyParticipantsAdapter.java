/*
 * Shows a list of DataBean rows as cards with a name, a job tag and a cropped cover image, and
 * opens MySeniorActivity for the tapped row. setList hands the rows in, then RecyclerView calls
 * onCreateViewHolder and onBindViewHolder for the visible positions, and getItemCount reads the
 * same list.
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
import com.dalrivio.bbbang.ui.main.Acclass.activity.MySeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyParticipabListBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

//我参加的导师
public class MyParticipantsAdapter extends RecyclerView.Adapter<MyParticipantsAdapter.MyPsyHolder> {

    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes later show
     * only after another setList or notify. It stays null until setList runs.
     */
    private List<MyPsyParticipabListBean.DataBean> list;
    private Context context;

    public MyParticipantsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyPsyParticipabListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyPsyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_student_item,parent,false );
        return new MyPsyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPsyHolder holder, final int position) {
        // Every bind sets each view, because a recycled holder still carries the previous row's
        // text and image.
        holder.studentName.setText(list.get(position).getNickname());
        holder.studentTitle.setText(list.get(position).getJobTag());
        Glider.loadCrop(holder.itemView.getContext(),holder.psyimg,list.get(position).getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row id and an empty string. A new listener replaces the old one on
                // each bind, so a reused holder does not keep an earlier row's handler.
                MySeniorActivity.lunch(holder.itemView.getContext(),list.get(position).getId(),"");
            }
        });


    }

    /**
     * Joins the tags with a newline between them and none after the last, so ["a","b"] gives
     * "a\nb". A null or empty list gives "".
     */
    private String getStudentLab(List<String> tag){
        String tags = "";
        if (tag!= null && tag.size()>0)
        for (int i=0;i<tag.size();i++){
            if (i==tag.size()-1){
                tags+=tag.get(i);
            }else {
                tags+=tag.get(i)+"\n";
            }
        }

        return tags;
    }

    @Override
    public int getItemCount() {
        // The list is null until setList is called, so zero rows are reported instead of throwing.
        return list == null ? 0:list.size();
    }

    class MyPsyHolder extends RecyclerView.ViewHolder{
        TextView studentName;
        TextView studentTitle;
        RoundAngleImageView psyimg;

        public MyPsyHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.psy_student_item_name);
            studentTitle = itemView.findViewById(R.id.psy_student_item_title);
            psyimg = itemView.findViewById(R.id.psy_student_item_img);
        }
    }
}
