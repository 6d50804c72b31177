/*
 * Lists the audience of a live session, one row per user, showing a 1-based rank, the nickname and
 * the avatar; setList replaces the whole list and redraws it. Missing nicknames and avatars are
 * replaced with fixed fallbacks.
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

public class LiveAudienceAdapter extends RecyclerView.Adapter<LiveAudienceAdapter.AudienceHolder> {

    List<LiveAudienceBean.DataBean.UserInfoBean> list;

    public void setList(List<LiveAudienceBean.DataBean.UserInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AudienceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root view gets no layout params from the
        // RecyclerView at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_audience_item, null);
        return new AudienceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudienceHolder holder, int position) {

        // Ranks start at 1, so position 0 shows "1" and position 9 shows "10".
        holder.index.setText((position + 1) + "");

        // A null or empty nickname shows the fixed fallback name, and the text is set in both
        // cases so recycled rows never keep an old name.
        if (list.get(position).getNickname() != null && !TextUtils.isEmpty(list.get(position).getNickname())) {
            holder.name.setText(list.get(position).getNickname());
        } else {
            holder.name.setText("彬彬帮用户");
        }
        // An empty avatar loads a fixed default image URL instead, so every bind starts a load and
        // a recycled row does not keep a previous user's picture.
        if (list.get(position).getAvater() != null && !TextUtils.isEmpty(list.get(position).getAvater())) {
            Glide.with(holder.itemView.getContext()).load(list.get(position).getAvater()).into(holder.avatar);
        } else {
            Glide.with(holder.itemView.getContext()).load("http://static.example/avatar_default.png").into(holder.avatar);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setList is called.
        return list == null ? 0 : list.size();
    }

    class AudienceHolder extends RecyclerView.ViewHolder {
        TextView index, name;
        CircleImageView avatar;

        public AudienceHolder(View view) {
            super(view);
            index = view.findViewById(R.id.audience_index);
            name = view.findViewById(R.id.audience_name);
            avatar = view.findViewById(R.id.audience_avatar);
        }
    }
}
