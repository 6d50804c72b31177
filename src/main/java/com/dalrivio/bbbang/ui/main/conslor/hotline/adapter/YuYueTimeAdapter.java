/*
 * Shows the time slots for one day. Status 1 is bookable: the row shows timeStr and is highlighted
 * when its id equals selectId. Status 0 or 2 shows "full" on a disabled, grey slot. Tapping a slot
 * stores its id, reports the id and time string to OnSelectTime, and redraws. Because the
 * selection is kept by slot id rather than position, it survives setList when the new list
 * contains the same id.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.YuYueTimeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class YuYueTimeAdapter extends RecyclerView.Adapter<YuYueTimeAdapter.YuYueTimeHolder> {

    List<YuYueTimeInfoBean.DataBean> list = new ArrayList<>();


    public void setList(List<YuYueTimeInfoBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public YuYueTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.yuyue_time_recyc, null, false);
        return new YuYueTimeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(YuYueTimeHolder holder, int position) {
        final YuYueTimeInfoBean.DataBean dataBean = list.get(position);
        // This sets the default text; the full-slot branch overwrites it.
        holder.time.setText(dataBean.getTimeStr());
        // A status other than 0, 1 or 2 keeps timeStr but inherits the enabled state and colors of
        // whatever row the holder showed before.
        switch (dataBean.getStatus()) {
            case 0:
            case 2:
                holder.time.setText("已满");
                holder.time.setEnabled(false);
                holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                holder.time.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner12_bg_f6));
                break;
            case 1:
                holder.time.setEnabled(true);
                holder.time.setText(dataBean.getTimeStr());
                if (selectId == dataBean.getId()) {
                    holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                    holder.time.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner12_bg_pink));
                } else {
                    holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color36));
                    holder.time.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner12_bg_white));
                }
                break;
        }
        // The listener sits on the time view, and a disabled view does not perform clicks, so full
        // slots cannot be selected.
        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the callback and the redraw, so the new row is
                // highlighted when the list is rebound.
                selectId = dataBean.getId();
                if (onSelectTime != null) {
                    onSelectTime.onSelectTime(dataBean.getId(), dataBean.getTimeStr());
                }
                notifyDataSetChanged();
            }
        });
    }


    class YuYueTimeHolder extends RecyclerView.ViewHolder {
        private TextView time;

        public YuYueTimeHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.yuyue_time_item);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Defaults to 0, so a bookable slot whose id is 0 appears selected before any tap.
     */
    private int selectId;

    public void setOnSelectTime(OnSelectTime onSelectTime) {
        this.onSelectTime = onSelectTime;
    }

    /**
     * Optional; while it is null, a tap still moves the highlight but nobody is notified.
     */
    OnSelectTime onSelectTime;

    public interface OnSelectTime {
        void onSelectTime(int id, String timeStr);
    }
}
