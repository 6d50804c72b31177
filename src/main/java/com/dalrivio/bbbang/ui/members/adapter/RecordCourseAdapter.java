/*
 * Lists earnings records linked to must-see courses, each row showing the course cover and title
 * with the record's price, commission, payment time and customer name. setData stores the list by
 * reference and triggers a full redraw. Binding reads the nested course object and earnings record
 * at position i. It uses the same member_record_item layout and view ids as the counselor and
 * psychol record adapters, and differs only in which nested bean supplies the image and name.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.members.bean.RecordCourseBean;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecordCourseAdapter  extends RecyclerView.Adapter<RecordCourseAdapter.ViewHolder>{
    /**
     * Null until setData, which getItemCount reports as zero rows.
     */
    List<RecordCourseBean.DataBean> dataBeans;
    Context context;

    public RecordCourseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RecordCourseBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.member_record_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Glide loads with the adapter's stored context; each bean must carry both
        // getMustCoursesVO and an earnings record, or binding throws.
        Glide.with(context).load(dataBeans.get(i).getMustCoursesVO().getCover()).into(viewHolder.coverImg);
        viewHolder.itemName.setText(dataBeans.get(i).getMustCoursesVO().getTitle());
        // Joining with an empty string passes setText a String; if the getter returns an int,
        // passing it alone would make TextView look it up as a string resource id.
        viewHolder.itemPrice.setText(""+dataBeans.get(i).getEarningsRecord().getPrice());
        viewHolder.itemShare.setText(""+dataBeans.get(i).getEarningsRecord().getCommission());
        // The pay time is formatted by TimeUtils.stampToDate1 and follows the payment-time label.
        viewHolder.itemPayTime.setText("支付时间："+TimeUtils.stampToDate1(dataBeans.get(i).getEarningsRecord().getPayTime()));
        viewHolder.itemUserName.setText("用户名："+dataBeans.get(i).getEarningsRecord().getCustomerName());


    }


    @Override
    public int getItemCount() {
        if (dataBeans == null) {
            return 0;
        } else {
            return dataBeans.size();
        }
    }





    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView coverImg;//封面图片
        TextView itemName;//标题
        TextView itemPrice;//价格
        TextView itemShare;//    分享出去赚钱多少
        TextView itemPayTime;//支付时间
        TextView itemUserName;//用户名


        /**
         * Looks up every view once when the holder is created, so binding only sets content and
         * never searches the row again.
         */
        public ViewHolder(View view) {
            super(view);
            coverImg = view.findViewById(R.id.item_member_img);
            itemName = view.findViewById(R.id.member_name);
            itemPrice = view.findViewById(R.id.member_price);
            itemShare = view.findViewById(R.id.member_share);
            itemPayTime = view.findViewById(R.id.item_member_paytime);
            itemUserName = view.findViewById(R.id.item_member_username);


        }
    }
}
