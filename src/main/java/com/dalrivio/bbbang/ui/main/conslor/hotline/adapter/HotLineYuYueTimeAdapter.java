/*
 * Lists days, each showing a week label and a day label. One position at a time is highlighted;
 * that position is held in select, which starts at 0 so the first day is highlighted. Tapping a
 * day moves the highlight to it, redraws all rows and hands that day's time value to OnDayClick.
 * setSelect lets the owner move the highlight from outside.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.YuYueTimeBean;

import java.util.ArrayList;
import java.util.List;

public class HotLineYuYueTimeAdapter extends RecyclerView.Adapter<HotLineYuYueTimeAdapter.HotLineYuYueTimeHolder> {

    List<YuYueTimeBean> list = new ArrayList<>();
    /**
     * This is a position, not an id. setList does not reset it, so after a shorter list is loaded
     * no row is highlighted if select is at or beyond the new size.
     */
    int select = 0;

    public void setList(List<YuYueTimeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public HotLineYuYueTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_line_yuyue_time_item, null, false);
        return new HotLineYuYueTimeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HotLineYuYueTimeHolder holder, int position) {
        final YuYueTimeBean yuYueTimeBean = list.get(position);
        holder.week.setText(yuYueTimeBean.getWeek());
        holder.day.setText(yuYueTimeBean.getDay());
        // Both branches set background and text color, so a recycled row always drops an earlier
        // highlight.
        if (select == position) {
            holder.day.setBackgroundResource(R.drawable.circle_bg_pink);
            holder.day.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.day.setBackgroundResource(R.color.white);
            holder.day.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color36));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position stays accurate because every change to list or select
                // calls notifyDataSetChanged, which rebinds all rows.
                select = position;
                // A full redraw is needed so that the previously highlighted row is repainted as
                // unselected.
                notifyDataSetChanged();
                if (onDayClick != null) {
                    // Passes the bean's time value as a long.
                    onDayClick.onDayClick(yuYueTimeBean.getTime());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HotLineYuYueTimeHolder extends RecyclerView.ViewHolder {
        private TextView week, day;

        public HotLineYuYueTimeHolder(View itemView) {
            super(itemView);
            week = itemView.findViewById(R.id.yuyue_time_week);
            day = itemView.findViewById(R.id.yuyue_time_day);

        }
    }

    OnDayClick onDayClick;

    public void setOnDayClick(OnDayClick onDayClick) {
        this.onDayClick = onDayClick;
    }

    public interface OnDayClick {
        void onDayClick(long time);
    }
}
