/*
 * Renders menu entries as icon-and-title items and hands taps back to the host. setMenusBeanList
 * replaces the list and redraws. Each bind sets the title, loads the cover through Glide, and
 * installs a click listener that passes the entry's id and jump type to OnConsultMenuClickListen.
 * The host decides where each tap leads.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ConsultMenuAdapter  extends RecyclerView.Adapter<ConsultMenuAdapter.ConsultMenuHolder> {

    /**
     * Null until setMenusBeanList runs. getItemCount then yields zero, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<ConsultIndexBean.DataBean.MenusBean> menusBeanList ;

    public void setMenusBeanList(List<ConsultIndexBean.DataBean.MenusBean> menusBeanList) {
        this.menusBeanList = menusBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsultMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_main_menu, parent, false);
        return new ConsultMenuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultMenuHolder holder, int position) {

        ConsultIndexBean.DataBean.MenusBean menusBean = menusBeanList.get(position);
        holder.homenav_tv.setText(menusBean.getTitle());
        Glide.with(holder.itemView.getContext()).load(menusBean.getCover()).into(holder.homenav_img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the tap is dropped. The id and jump type come from
                // the bean captured at bind time.
                if (onConsultMenuClickListen != null) {
                    onConsultMenuClickListen.onMenuClick(menusBean.getId(), menusBean.getJumpType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return menusBeanList == null ? 0 : menusBeanList.size();
    }

    OnConsultMenuClickListen onConsultMenuClickListen ;

    public void setOnConsultMenuClickListen(OnConsultMenuClickListen onConsultMenuClickListen) {
        this.onConsultMenuClickListen = onConsultMenuClickListen;
    }

    /**
     * Receives the menu entry's int id and its jump type string exactly as they are stored in the
     * bean.
     */
    public interface OnConsultMenuClickListen {
        void onMenuClick (int id, String type) ;
    }

    class ConsultMenuHolder extends RecyclerView.ViewHolder {
        ImageView homenav_img;
        TextView homenav_tv;

        public ConsultMenuHolder(@NonNull View itemView) {
            super(itemView);
            homenav_img = itemView.findViewById(R.id.home_nav_img);
            homenav_tv = itemView.findViewById(R.id.home_nav_tv);
        }
    }
}
