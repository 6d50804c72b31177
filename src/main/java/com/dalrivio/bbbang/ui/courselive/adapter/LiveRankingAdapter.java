/*
 * Shows a leaderboard of users ranked by how many new users they brought in. Each row has an
 * avatar, a name followed by a fixed invite suffix, the count, and the index from the data.
 * setList swaps in a whole new list and redraws, and onBindViewHolder then fills each row and adds
 * a medal image to the first three positions.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingAdapter extends RecyclerView.Adapter<LiveRankingAdapter.LiveRecycleHolder> {
    List<RankingBean.DataBean.LivePullUserRankingListBean> list = new ArrayList<>();
    Context context;

    public LiveRankingAdapter(Context mcontext) {
        this.context = mcontext;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show on the next redraw. It
     * must not be null, because getItemCount calls size on it.
     */
    public void setList(List<RankingBean.DataBean.LivePullUserRankingListBean> date) {
        this.list = date;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveRecycleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_share_item, viewGroup, false);
        return new LiveRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRecycleHolder liveRecycleHolder, int i) {
        // Falls back to getWxAvatar when getAvatar is empty. The fallback value goes to Glider
        // even if it is empty too.
        if (!TextUtils.isEmpty(list.get(i).getAvatar())) {
            Glider.loadHead(context, liveRecycleHolder.headimg, list.get(i).getAvatar());
        } else {
            Glider.loadHead(context, liveRecycleHolder.headimg, list.get(i).getWxAvatar());
        }

        // For the name, getWxName is preferred over getNickname, which is the reverse of the
        // avatar order.
        if (!TextUtils.isEmpty(list.get(i).getWxName())) {
            liveRecycleHolder.name.setText(list.get(i).getWxName() + " 邀请");
        } else {
            liveRecycleHolder.name.setText(list.get(i).getNickname() + " 邀请");
        }

        // Converting the numbers to strings keeps setText from treating a number as a string
        // resource id.
        liveRecycleHolder.num.setText(list.get(i).getPullNewUserNum() + "");
        liveRecycleHolder.index.setText(list.get(i).getIndex() + "");
        // Medals follow the adapter position rather than getIndex, so the list is expected to
        // arrive already in rank order.
        switch (i) {
            // All other positions hide the medal. Recycled holders need this, because a holder
            // that showed position 0 may later be bound to position 5.
            default:
                liveRecycleHolder.noimg.setVisibility(View.GONE);
                break;
            case 0:
                liveRecycleHolder.noimg.setVisibility(View.VISIBLE);
                liveRecycleHolder.noimg.setImageResource(R.mipmap.live_ranking_no1);
                break;
            case 1:
                liveRecycleHolder.noimg.setVisibility(View.VISIBLE);
                liveRecycleHolder.noimg.setImageResource(R.mipmap.live_ranking_no2);
                break;
            case 2:
                liveRecycleHolder.noimg.setVisibility(View.VISIBLE);
                liveRecycleHolder.noimg.setImageResource(R.mipmap.live_ranking_no3);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LiveRecycleHolder extends RecyclerView.ViewHolder {
        CircleImageView headimg;
        ImageView noimg;
        TextView name, num, index;

        public LiveRecycleHolder(@NonNull View itemView) {
            super(itemView);
            headimg = itemView.findViewById(R.id.main_info_head);
            num = itemView.findViewById(R.id.main_info_sharetv1);
            index = itemView.findViewById(R.id.main_info_index);
            noimg = itemView.findViewById(R.id.live_rangking_icon);
            name = itemView.findViewById(R.id.main_info_sharetv);
        }
    }
}
