/*
 * Shows role menu entries, each an icon and a name taken from NewUserLablesBean role data. Tapping
 * an entry opens CourseTypeActivity for that role's id, with "final_vip_menu" as the source
 * argument. setDatalist replaces the whole list and redraws it.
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
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FinalVipMenuAdapter extends RecyclerView.Adapter<FinalVipMenuAdapter.NavsHolder> {
    List<NewUserLablesBean.DataBean.MajorRolesBean> datalist = new ArrayList<>();
    onMenuItemClick onMenuItemClick;


    public void setDatalist(List<NewUserLablesBean.DataBean.MajorRolesBean> data) {
        datalist = data;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public NavsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.item_final_vip_menu, parent, false);
        NavsHolder holder = new NavsHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NavsHolder holder, int position) {


        // Reads the row's role from the list on each bind. A list swapped by setDatalist is picked
        // up only through its notifyDataSetChanged call.
        NewUserLablesBean.DataBean.MajorRolesBean majorRolesBean = datalist.get(position);
        holder.homenav_tv.setText(majorRolesBean.getName());

        Glide.with(holder.itemView.getContext())
                .load(majorRolesBean.getIcon())
                .into(holder.homenav_img);
               // A new listener per bind replaces the one left on a recycled row, so a tap always
               // uses the role id bound to this position.
               holder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       CourseTypeActivity.lunch(holder.itemView.getContext(),"final_vip_menu",majorRolesBean.getId());
                   }
               });
    }


    private void eventSubmit(Context context, String tagId, String position) {

        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("home_tag")
                .addParameter("tagid", tagId)
                .addParameter("position", position)
                .create());
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0; a null list set through
        // setDatalist would throw here.
        return datalist.size() == 0 ? 0 : datalist.size();
    }

    class NavsHolder extends RecyclerView.ViewHolder {
        RelativeLayout homenav_line;
        ImageView homenav_img;
        TextView homenav_tv;
        ImageView havelive_img;

        public NavsHolder(@NonNull View itemView) {
            super(itemView);
            homenav_line = itemView.findViewById(R.id.home_nav_line);
            homenav_img = itemView.findViewById(R.id.home_nav_img);
            homenav_tv = itemView.findViewById(R.id.home_nav_tv);
            havelive_img = itemView.findViewById(R.id.have_live_icon);
            // Hidden once in the constructor and never shown again in bind, so no menu entry
            // displays this icon.
            havelive_img.setVisibility(View.GONE);
        }
    }


    public void setOnMenuItemClick(onMenuItemClick listener) {
        onMenuItemClick = listener;
    }

    public interface onMenuItemClick {


        void onSignUp(String tagId);

        void onStudentCLick();

        void onConsultClass();

        void onConsultTrain();
    }


}
