/*
 * Shows the time slots of one day. Each row has a time string, a coloured dot and a name line that
 * depend on status: status 1 is an open slot with a fixed label, a delete view and an optional
 * count, and status 2 is a booked slot showing the customer name. When the day given to setData is
 * before today, the row is greyed and both delete views are hidden, overriding the status choice.
 * Taps on the open-slot delete view send the position and slot id to the listener; removal itself
 * goes through setDelete.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateRiliBean;
import com.dalrivio.bbbang.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyConsultDateTimeAdapter extends RecyclerView.Adapter<MyConsultDateTimeAdapter.MyConsultHolder> {
    Context context;
    private String[] starArray = {"1", "2", "3"};
    List<MyConsultDateRiliBean.DataBean> data=new ArrayList<>();
    /**
     * The day the rows belong to, as parsed by TimeUtils.dateToStamp1. While it is null the
     * past-day check is skipped and text colours keep whatever the row view had.
     */
    String dateTime;
    public MyConsultDateTimeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyConsultDateRiliBean.DataBean> data,String dateTime) {
        // Empties the previous list object, which may be the caller's earlier list, then adopts
        // the new list by reference.
        this.data.clear();
        this.data = data;
        this.dateTime = dateTime;
        notifyDataSetChanged();
    }

    /**
     * The index must be inside the current list or ArrayList throws IndexOutOfBoundsException.
     */
    public void setDelete(int index){
        data.remove(index);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_datetime, parent, false);

        return new MyConsultHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, int position) {
        final MyConsultDateRiliBean.DataBean dataBean = data.get(position);
        holder.date.setText(dataBean.getTimeStr());
        // Only statuses 1 and 2 set the dot, name and delete views; any other value leaves them as
        // the reused row view had them.
        if (dataBean.getStatus()==1){
            holder.name.setText("待预约");
            Drawable huifu2 = context.getResources().getDrawable(R.drawable.live_yuandian2);
            holder.item_date_dian.setBackgroundDrawable(huifu2);
            holder.item_date_delete.setVisibility(View.GONE);
            // item_date_delete1 is the only view given a click listener, so showing it here makes
            // open slots the ones that can be deleted.
            holder.item_date_delete1.setVisibility(View.VISIBLE);
            // The count views are shown when num is above 0 and hidden otherwise.
            if (dataBean.getNum()>0){
                holder.viewView.setVisibility(View.VISIBLE);
                holder.numTile.setVisibility(View.VISIBLE);
                holder.num.setVisibility(View.VISIBLE);
                holder.num.setText(dataBean.getNum()+"");
            }else {
                holder.viewView.setVisibility(View.GONE);
                holder.numTile.setVisibility(View.GONE);
                holder.num.setVisibility(View.GONE);
            }
        }else if (dataBean.getStatus()==2){
            // Booked slots hide the clickable delete view and all count views, and show
            // item_date_delete instead.
            holder.name.setText(dataBean.getCustomerName());
            Drawable huifu1 = context.getResources().getDrawable(R.drawable.live_yuandian1);
            holder.item_date_dian.setBackgroundDrawable(huifu1);
            holder.item_date_delete.setVisibility(View.VISIBLE);
            holder.item_date_delete1.setVisibility(View.GONE);
            holder.viewView.setVisibility(View.GONE);
            holder.numTile.setVisibility(View.GONE);
            holder.num.setVisibility(View.GONE);
        }
        if (dateTime!=null){
            // Formats the current timestamp with stampToDate1 and parses it back with
            // dateToStamp1, so today and the chosen day pass through the same parser and compare
            // in the same units.
            long todayStamp = TimeUtils.dateToStamp1(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
            long dayStamp = TimeUtils.dateToStamp1(dateTime);
            // Only strictly earlier days count as past; today and later keep the status choices
            // and get dark text.
            if (dayStamp<todayStamp){
                Drawable huifu4 = context.getResources().getDrawable(R.drawable.live_yuandian4);
                holder.item_date_dian.setBackgroundDrawable(huifu4);
                holder.item_date_delete.setVisibility(View.GONE);
                holder.item_date_delete1.setVisibility(View.GONE);
                // Greys both text lines of a past row.
                holder.date.setTextColor(Color.parseColor("#ff999999"));
                holder.name.setTextColor(Color.parseColor("#ff999999"));
            }else {
                // Setting the dark colour here is needed because a reused row view may still carry
                // the grey from a past day.
                holder.date.setTextColor(Color.parseColor("#ff333333"));
                holder.name.setTextColor(Color.parseColor("#ff333333"));
            }
        }

        holder.item_date_delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oncleliDelete!=null){
                    // Sends the bind-time position and the slot's id; the listener decides whether
                    // to call setDelete.
                    oncleliDelete.click(position,dataBean.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Optional; the click handler checks it for null, so delete taps do nothing while it is unset.
     */
    OncleliDelete oncleliDelete;

    public void setOncleliDelete(OncleliDelete oncleliDelete) {
        this.oncleliDelete = oncleliDelete;
    }

    public interface OncleliDelete {
        void click(int position, int id);
    }


    public class MyConsultHolder extends RecyclerView.ViewHolder {
        /**
         * item_date_dian shows no text here; only its background is set, to the status or past-day
         * dot.
         */
        TextView name, date, item_date_dian, num, numTile;
        ImageView item_date_delete, item_date_delete1;
        View viewView;

        public MyConsultHolder(View itemView) {
            super(itemView);
            item_date_dian = itemView.findViewById(R.id.item_date_dian);
            name = itemView.findViewById(R.id.item_date_names);
            date = itemView.findViewById(R.id.item_date_times);
            item_date_delete = itemView.findViewById(R.id.item_date_delete);
            item_date_delete1 = itemView.findViewById(R.id.item_date_delete1);
            viewView = itemView.findViewById(R.id.item_date_view);
            numTile = itemView.findViewById(R.id.item_date_numtitile);
            num = itemView.findViewById(R.id.item_date_num);
        }
    }


}
