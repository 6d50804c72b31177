/*
 * Shows a menu of category tiles, each with a title and an icon loaded through Glide. Tapping a
 * tile opens WebViewActivity with its web URL when its jump type is "h5", and otherwise opens
 * PsyCholTalentActivity with its category id. setDatalist keeps the caller's list object and
 * rebinds all rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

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
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholTalentActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyMenuBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PsyCholTalentMenuAdapter extends RecyclerView.Adapter<PsyCholTalentMenuAdapter.NavsHolder> {
   List<PsyMenuBean> datalist=new ArrayList<>();

    public void setDatalist(List<PsyMenuBean> datalist) {
        // Replaces the field with the caller's list itself, so the adapter and the caller share
        // one list.
        this.datalist = datalist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NavsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotional_coach_menu, parent,false);
        return new NavsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavsHolder holder, int position) {
        holder.homenav_tv.setText(datalist.get(position).getTitle());
        Glide.with(holder.itemView.getContext())
                .load(datalist.get(position).getIconUrl())
                .into(holder.homenav_img);
        // The listener captures the position from bind time and reads datalist at that index when
        // the tile is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is exact and case-sensitive, so any other jump type, including
                // "H5", takes the category branch. getJumpType must not return null here.
                if (datalist.get(position).getJumpType().equals("h5")){
                    WebViewActivity.launch(holder.itemView.getContext(),datalist.get(position).getWebUrl(),"","");
                }else {
                    PsyCholTalentActivity.lunch(holder.itemView.getContext(),"",datalist.get(position).getCategoryId());
                }

            }
        });

    }
    private void eventSubmit(Context context, String tagid, String position) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("home_tag")
                .addParameter("tagid", tagid)
                .addParameter("position", position)
                .create());
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size.
        return datalist.size()==0?0:datalist.size();
    }

    class NavsHolder extends RecyclerView.ViewHolder{
        RelativeLayout homenav_line;
        ImageView homenav_img,havelive_img;
        TextView homenav_tv;
        public NavsHolder(@NonNull View itemView) {
            super(itemView);
            homenav_line=itemView.findViewById(R.id.home_nav_line);
            homenav_img=itemView.findViewById(R.id.home_nav_img);
            homenav_tv=itemView.findViewById(R.id.home_nav_tv);
            havelive_img=itemView.findViewById(R.id.have_live_icon);
            // The live icon is hidden once per holder when it is created, and no bind makes it
            // visible again.
            havelive_img.setVisibility(View.GONE);
        }
    }
}
