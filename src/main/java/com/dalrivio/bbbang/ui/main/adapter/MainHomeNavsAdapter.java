/*
 * Binds home navigation entries, each showing a name and an icon loaded with Glide. A live badge
 * appears on entries with jump type 41, but only when setDatalist was given ishaveLive = true.
 * setDatalist replaces the list and the flag together, then redraws every item. A tap records a
 * "click" analytics event on "home_tag", then passes the entry's jump type and params to
 * Lazy.onBannerOrPosterClick.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.bean.HomeMenuBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MainHomeNavsAdapter extends RecyclerView.Adapter<MainHomeNavsAdapter.NavsHolder> {
    List<HomeMenuBean.DataBean.LayoutContentBean.NavsBean> datalist = new ArrayList<>();
    /**
     * Changed only through setDatalist, and it gates the live badge for every entry at once.
     */
    boolean ishaveLive;

    public void setDatalist(List<HomeMenuBean.DataBean.LayoutContentBean.NavsBean> datalist, boolean ishaveLive) {
        this.datalist = datalist;
        this.ishaveLive = ishaveLive;
        notifyDataSetChanged();
    }

    @Override
    public NavsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_navs_item, parent, false);
        NavsHolder holder = new NavsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NavsHolder holder, final int position) {
        holder.homenav_tv.setText(datalist.get(position).getName());
        Glide.with(holder.itemView.getContext()).load(datalist.get(position).getIcon()).into(holder.homenav_img);
        // Both conditions must hold. Otherwise the badge is hidden explicitly so a recycled holder
        // does not keep it.
        if (ishaveLive && datalist.get(position).getJumpType() == 41) {
            holder.havelive_img.setVisibility(View.VISIBLE);
        } else {
            holder.havelive_img.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before navigating. The "position" parameter carries
                // the jump type, not the item index, and both values become strings through
                // concatenation with "".
                eventSubmit(holder.itemView.getContext(), "" + datalist.get(position).getNavId(), "" + datalist.get(position).getJumpType());
                // The last two arguments are always 0 and "" from this adapter.
                Lazy.onBannerOrPosterClick(holder.itemView.getContext(), datalist.get(position).getJumpType(), datalist.get(position).getParams(), 0, "");
            }
        });

    }

    private void eventSubmit(Context context, String navid, String type) {
        BBAnalytics.submitEvent(
                context,
                AnalyticsEvent.builder().event("click")
                        .element("home_tag")
                        .addParameter("tagid", navid)
                        .addParameter("position", type)
                        .create());
    }

    @Override
    public int getItemCount() {
        return datalist.size() == 0 ? 0 : datalist.size();
    }

    class NavsHolder extends RecyclerView.ViewHolder {
        RelativeLayout homenav_line;
        ImageView homenav_img, havelive_img;
        TextView homenav_tv;

        public NavsHolder(View itemView) {
            super(itemView);
            homenav_line = itemView.findViewById(R.id.home_nav_line);
            homenav_img = itemView.findViewById(R.id.home_nav_img);
            homenav_tv = itemView.findViewById(R.id.home_nav_tv);
            havelive_img = itemView.findViewById(R.id.have_live_icon);

        }
    }


}
