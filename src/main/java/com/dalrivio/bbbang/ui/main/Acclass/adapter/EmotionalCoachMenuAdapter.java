/*
 * Shows menu entries, each with a title and an icon, and routes a tap by the entry's jump type.
 * The h5 type opens EmotionalMoreNewActivity directly. Four types are handed to the
 * onMenuItemClick listener that the host registers with setOnMenuItemClick. Every other type opens
 * the coach category screen with the entry's category id. The host supplies rows with setDatalist,
 * which swaps the list and redraws everything.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalCoachActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalMoreNewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyMenuBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EmotionalCoachMenuAdapter extends  RecyclerView.Adapter<EmotionalCoachMenuAdapter.NavsHolder>{
    /**
     * Starts empty, so getItemCount returns 0 before the first setDatalist call.
     */
    List<PsyMenuBean> datalist=new ArrayList<>();
    /**
     * The listener is optional; while it is null, the listener-routed jump types do nothing on
     * tap.
     */
    onMenuItemClick onMenuItemClick;
    public void setDatalist(List<PsyMenuBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }
    @Override
    public NavsHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View inflate= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotional_coach_menu, parent,false);
        return new NavsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NavsHolder holder, int position) {
        holder.homenav_tv.setText(datalist.get(position).getTitle());
            Glide.with(holder.itemView.getContext()).load(datalist.get(position).getIconUrl()).into(holder.homenav_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Jump types are compared case-sensitively: h5 and enroll are lower case and the
                // others upper case. Any unmatched value, including a different casing, falls to
                // the category branch.
                if(datalist.get(position).getJumpType().equals("h5")){
                    EmotionalMoreNewActivity.lunch(holder.itemView.getContext(),"");
                }else if( datalist.get(position).getJumpType().equals("SCHOOL_ENTER")){
                    if(onMenuItemClick != null){
                        onMenuItemClick.onStudentCLick();
                    }
                }else if( datalist.get(position).getJumpType().equals("enroll")){
                    if(onMenuItemClick != null){
                        // Only the enroll type forwards a value, which is the entry's web URL.
                        onMenuItemClick.onSignUp(datalist.get(position).getWebUrl());
                    }
                }else if( datalist.get(position).getJumpType().equals("CONSULTANT_TRAINING")){
                    if(onMenuItemClick != null){
                        onMenuItemClick.onConsultTrain();
                    }
                }else if( datalist.get(position).getJumpType().equals("INTRODUCTORY_CLASS")){
                    if(onMenuItemClick != null){
                        onMenuItemClick.onConsultClass();
                    }
                }
                else {
                    // This is the fallback for every jump type not matched above, and it passes
                    // the entry's category id.
                    EmotionalCoachActivity.lunch(holder.itemView.getContext(),"",datalist.get(position).getCategoryId());
                }
            }
        });

    }

    /**
     * Builds a click event on element home_tag that carries the tag id and position as parameters,
     * then submits it through BBAnalytics.
     */
    private void eventSubmit(Context context,String id, String position)  {
        //BBAnalytics添加埋点
        AnalyticsEvent event = AnalyticsEvent.builder()
                .event("click")
                .element("home_tag")
                .addParameter("tagid", id)
                .addParameter("position", position)
                .create();
        BBAnalytics.submitEvent(context, event);
    }

    @Override
    public int getItemCount() {
        return datalist.size()==0?0:datalist.size();

    }
    class NavsHolder extends RecyclerView.ViewHolder {
        RelativeLayout homenav_line;
        ImageView homenav_img,havelive_img;
        TextView homenav_tv;
        public NavsHolder(View itemView) {
            super(itemView);
            homenav_line =itemView.findViewById(R.id.home_nav_line);
            homenav_img =  itemView.findViewById(R.id.home_nav_img);
            homenav_tv = itemView.findViewById(R.id.home_nav_tv);
            havelive_img = itemView.findViewById(R.id.have_live_icon);
            // The live indicator is hidden once at creation, and binding never shows it again.
            havelive_img.setVisibility(View.GONE);
        }
    }
    /**
     * Callbacks for the jump types the adapter doesn't open itself; the host decides what each one
     * opens.
     */
    public interface onMenuItemClick{
        void onStudentCLick();
        void onConsultClass();
        void onConsultTrain();
        void onSignUp(String url);
    }
    public void setOnMenuItemClick(EmotionalCoachMenuAdapter.onMenuItemClick onMenuItemClick) {
        this.onMenuItemClick = onMenuItemClick;
    }
}
