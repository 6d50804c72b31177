/*
 * Shows membership earnings records in a RecyclerView. setData replaces the held list and
 * refreshes every row; until it is called, getItemCount reports zero. Each row is inflated from
 * member_record_item, and ViewHolder looks its views up once. onBindViewHolder then fills them
 * from the member and earnings-record parts of the entry at that position. It also picks a yearly
 * or a monthly cover picture from the member's period.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.members.bean.RecordVipBean;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class RecordVipAdapter extends RecyclerView.Adapter<RecordVipAdapter.ViewHolder> {

    /**
     * The reference is stored as passed in, with no copy, and stays null until setData runs.
     */
    List<RecordVipBean.DataBean> dataBeans;
    Context context;

    public RecordVipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every call redraws all rows, even when only some entries changed.
     */
    public void setData(List<RecordVipBean.DataBean> dataBeans){
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row keep its layout params
        // without being added to parent, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.member_record_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemName.setText(dataBeans.get(position).getMember().getName());
        // Appending an empty string turns the value into a String, so setText shows it as text; an
        // int passed alone would be read as a resource id.
        holder.itemPrice.setText(dataBeans.get(position).getEarningsRecord().getPrice()+"");
        holder.itemShare.setText(dataBeans.get(position).getEarningsRecord().getCommission()+"");
        holder.itemPayTime.setText("支付时间："+ TimeUtils.stampToDate1(dataBeans.get(position).getEarningsRecord().getPayTime()));
        holder.itemUserName.setText("用户名："+dataBeans.get(position).getEarningsRecord().getCustomerName());
        // A period of exactly 365 picks the yearly picture. Any other value, such as 30 or 0,
        // falls to the monthly one.
        if(dataBeans.get(position).getMember().getPeriod()==365) {
            holder.coverImg.setImageResource(R.mipmap.love_share_vip_year);
        }else {
            holder.coverImg.setImageResource(R.mipmap.love_share_vip_month);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView coverImg;
        TextView itemName;
        TextView itemPrice;
        TextView itemShare;
        TextView itemPayTime;
        TextView itemUserName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.item_member_img);
            itemName = itemView.findViewById(R.id.member_name);
            itemPrice = itemView.findViewById(R.id.member_price);
            itemShare = itemView.findViewById(R.id.member_share);
            itemPayTime = itemView.findViewById(R.id.item_member_paytime);
            itemUserName = itemView.findViewById(R.id.item_member_username);
        }
    }

}
