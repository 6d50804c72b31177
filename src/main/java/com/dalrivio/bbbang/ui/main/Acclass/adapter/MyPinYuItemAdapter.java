/*
 * Lists comment rows in the layout activity_my_work_pintu, each showing the comment text and its
 * time. setComments replaces the whole set and redraws, and onBindViewHolder reads rows from the
 * adapter's own list.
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
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;

import java.util.ArrayList;
import java.util.List;

public class MyPinYuItemAdapter extends RecyclerView.Adapter<MyPinYuItemAdapter.Holder> {
    /**
     * Starts empty and is never reassigned, so getItemCount needs no null check.
     */
    List<MyPsySeniorPinyuBean.DataBean.CommentsBean> comments = new ArrayList<>();
    Context context;
    public MyPinYuItemAdapter(Context context) {
        this.context = context;
    }
    public void setComments(List<MyPsySeniorPinyuBean.DataBean.CommentsBean> comments){
        // Clearing and then copying keeps the adapter's list separate from the caller's, so later
        // edits to the caller's list don't reach the rows. A null argument makes addAll throw.
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_work_pintu,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyPsySeniorPinyuBean.DataBean.CommentsBean commentsBean = comments.get(position);
        holder.item_name.setText(commentsBean.getComment());
        holder.item_pin_time.setText(commentsBean.getTime());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        TextView item_name,item_pin_time;
        public Holder(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_pin_name);
            item_pin_time = itemView.findViewById(R.id.item_pin_time);

        }
    }
}
