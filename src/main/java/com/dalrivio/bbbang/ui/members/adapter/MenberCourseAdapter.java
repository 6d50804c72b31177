/*
 * Shows label chips as a single-select list. The chip at selectPosition is drawn pink with a
 * stroke and the others grey. A tap moves the selection, reports the label's navContent as an int
 * to the listener, and redraws all chips.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;

import java.util.List;

public class MenberCourseAdapter extends RecyclerView.Adapter<MenberCourseAdapter.ViewHolder> {
    Context context;
    List<MainHomeTabBean.DataBean.LayoutContentBean.LabelBean> beanList;
    MemberShipClick memberShipClick;

    public MenberCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not reset selectPosition, so a new list keeps the previously selected index
     * highlighted.
     */
    public void setData(List<MainHomeTabBean.DataBean.LayoutContentBean.LabelBean> beanList) {
        this.beanList = beanList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.mentercourse_item, parent, false);
        return new ViewHolder(inflate);
    }
    /**
     * Starts at 0, so the first chip is highlighted before any tap.
     */
    private int selectPosition;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item_title.setText(beanList.get(position).getName());
        if (position == selectPosition) {
            holder.item_title.setBackground(ContextCompat.getDrawable(context, R.drawable.corner14_stroke_pink));
            holder.item_title.setTextColor(ContextCompat.getColor(context, R.color.pink0));
        } else {
            holder.item_title.setBackground(ContextCompat.getDrawable(context, R.drawable.corner14_bg_eb));
            holder.item_title.setTextColor(ContextCompat.getColor(context, R.color.grey0));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新
                selectPosition = position;
                if (memberShipClick != null) {
                    // navContent must be an integer string; otherwise Integer.parseInt throws
                    // NumberFormatException.
                    memberShipClick.itemClick(Integer.parseInt(beanList.get(position).getNavContent()));
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData receives a non-null list.
        return beanList == null ? 0 : beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_title);
        }
    }

    public interface MemberShipClick {
        /**
         * Receives the tapped label's navContent, parsed as an int.
         */
        void itemClick(int id);
    }

    public void setMemberShipClick(MemberShipClick click) {
        this.memberShipClick = click;
    }
}
