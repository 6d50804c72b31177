/*
 * Lists a live session's audience for management. Each row shows a 1-based rank, a nickname and a
 * round avatar loaded with Glide. The caller passes the whole list through setList, which redraws
 * every row; until then the adapter shows no rows.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveManageAudienceAdapter extends RecyclerView.Adapter<LiveManageAudienceAdapter.AudienceHolder> {

    /**
     * Held by reference as passed to setList, and null before the first call, which getItemCount
     * treats as zero rows.
     */
    List<LiveAudienceBean.DataBean.UserInfoBean> list;


    /**
     * Replaces the whole list and rebinds every visible row through notifyDataSetChanged, so no
     * per-item change animations run.
     */
    public void setList(List<LiveAudienceBean.DataBean.UserInfoBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public LiveManageAudienceAdapter() {

    }


    @NonNull
    @Override
    public AudienceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_manage_audience_item,null);
        return new AudienceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudienceHolder holder, int position) {
        // The rank is the position plus one: position 0 shows "1" and position 9 shows "10".
        holder.index.setText(""+ (position + 1));
        // A missing or empty nickname shows the fixed fallback name, so a reused row never keeps
        // the previous user's name.
        if (list.get(position).getNickname() != null && !TextUtils.isEmpty(list.get(position).getNickname())){
            holder.name.setText(list.get(position).getNickname());
        }else {
            holder.name.setText("示例用户");
        }
        // A missing or empty avatar loads a fixed default image URL instead, so every bind starts
        // a Glide load and a reused row's old avatar gets replaced.
        if (list.get(position).getAvater() != null && !TextUtils.isEmpty(list.get(position).getAvater())){
            Glide.with(holder.itemView.getContext()).load(list.get(position).getAvater()).into(holder.avatar);
        }else {
            Glide.with(holder.itemView.getContext()).load("http://cdn.example/avatar_default.png").into(holder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the rank, the name and the circular avatar views of one audience row.
     */
    class AudienceHolder extends RecyclerView.ViewHolder{
            TextView index,name;
            CircleImageView avatar;
        public AudienceHolder(@NonNull View itemView) {
            super(itemView);
            index = (TextView) itemView.findViewById(R.id.audience_index);
            name = (TextView) itemView.findViewById(R.id.audience_name);
            avatar = (CircleImageView) itemView.findViewById(R.id.audience_avatar);
        }
    }

}
