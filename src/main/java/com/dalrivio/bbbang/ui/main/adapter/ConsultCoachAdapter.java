/*
 * Binds consultant entries into cards that show an avatar, a name with an optional age, and up to
 * two service tags. setCoachList replaces the whole list and redraws every row, and
 * onBindViewHolder reads the entry at each position. A tap on the booking view goes to the
 * registered OnConsultCoachClick without any item data. A tap anywhere else on the card opens a
 * WebViewActivity page built from the entry's teacher id.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ConsultCoachAdapter extends RecyclerView.Adapter<ConsultCoachAdapter.ConsultCoachHolder> {

    /**
     * Held by reference. It is null until setCoachList runs, and getItemCount then reports zero,
     * so no bind happens.
     */
    private List<ConsultIndexBean.DataBean.GoldConsultantBean> coachList;

    public void setCoachList(List<ConsultIndexBean.DataBean.GoldConsultantBean> coachList) {
        this.coachList = coachList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsultCoachHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_coach_item, parent, false);
        return new ConsultCoachHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultCoachHolder holder, int position) {
        ConsultIndexBean.DataBean.GoldConsultantBean bean = coachList.get(position);

        Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.coachAvatar);
        // Both branches set the text, so a recycled holder never keeps the previous row's name or
        // age.
        if (!TextUtils.isEmpty(bean.getAge())) {
            holder.coachName.setText(bean.getNickname() + " | " + bean.getAge() + "岁");
        } else {
            holder.coachName.setText(bean.getNickname());
        }

        String mark = "";

        // An empty or null serveType leaves mark empty, which still clears the tag text of a
        // recycled row. With three or more parts only the first two show: "A,B,C" becomes "A | B".
        // With one or two parts every comma is swapped, so "A,B" becomes "A | B" and "A" stays
        // "A".
        if (!TextUtils.isEmpty(bean.getServeType())) {
            String[] strings = bean.getServeType().split(",");
            if (strings.length > 2) {
                mark = strings[0] + " | " + strings[1] ;
            } else {
                mark =  bean.getServeType().replace(",", " | ");
            }
        }

        holder.coachMark.setText(mark);

        // The callback carries no position or bean, so the receiver cannot tell which consultant
        // was tapped. With no listener registered, the tap is ignored.
        holder.coachYuyue.setOnClickListener(v -> {
            if (onConsultCoachClick != null) {
                onConsultCoachClick.onConsultCoachClick();
            }
        });

        // This listener is set again on every bind, so the lambda captures this row's bean rather
        // than the one the recycled holder showed before.
        holder.itemView.setOnClickListener(v -> {
            WebViewActivity.launch(holder.itemView.getContext(),
                    Lazy.getWebUrl("wxpay/consultantPage?id=" + bean.getTeacherId() + "&p=bang"),
                    "", "", "jiao");
        });
    }

    @Override
    public int getItemCount() {
        return coachList == null ? 0 : coachList.size();
    }

    class ConsultCoachHolder extends RecyclerView.ViewHolder {
        TextView coachName ;
        TextView coachMark ;
        TextView coachYuyue ;
        CircleImageView coachAvatar ;
        TextView coachDetail ;

        public ConsultCoachHolder(@NonNull View itemView) {
            super(itemView);

            coachName = itemView.findViewById(R.id.coach_item_name);
            coachMark = itemView.findViewById(R.id.coach_item_mark);
            coachYuyue = itemView.findViewById(R.id.coach_item_yuyue);
            coachAvatar = itemView.findViewById(R.id.coach_item_avatar);
            coachDetail = itemView.findViewById(R.id.coach_item_detial_tv);
        }
    }
    OnConsultCoachClick onConsultCoachClick;

    public void setOnConsultCoachClick(OnConsultCoachClick onConsultCoachClick) {
        this.onConsultCoachClick = onConsultCoachClick;
    }

    public interface OnConsultCoachClick {
        void onConsultCoachClick();
    }
}
