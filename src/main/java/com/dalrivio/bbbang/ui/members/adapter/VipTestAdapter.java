/*
 * Lists tests with a cover, title, price area and start button, and decides per row whether a tap
 * opens the test or goes to a callback. setDataBeans replaces the list and refreshes every row.
 * Binding picks the cover from two possible URLs. It then sets the price views from the unlock
 * flag, the sell type and, for member-tagged types, the member state read through SPManager.
 * Tapping the start view opens WebViewActivity with the home URL when the test is unlocked.
 * Otherwise it passes the sell type, id, price and home URL to the listener set with
 * setOnItemClick, if one is set.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class VipTestAdapter extends RecyclerView.Adapter<VipTestAdapter.VipTestHolder> {

    List<VipTestListBean.DataBean> dataBeans;

    public void setDataBeans(List<VipTestListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching keeps the row's layout params from the
        // XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_vip_test_item,parent,false);
        return new VipTestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipTestHolder holder, int position) {
        //1.设置封面
        if(!TextUtils.isEmpty(dataBeans.get(position).getCover())) {
            // Cover is preferred over coverUrl. If both are empty, the image is cleared.
            Glide.with(holder.itemView.getContext()).load(dataBeans.get(position).getCover()).into(holder.cover);
        }else if(!TextUtils.isEmpty(dataBeans.get(position).getCoverUrl())) {
            Glide.with(holder.itemView.getContext()).load(dataBeans.get(position).getCoverUrl()).into(holder.cover);
        }else {
            // Clearing matters because holders are recycled: without it, a row with no cover would
            // keep the picture from its previous entry.
            Glide.with(holder.itemView.getContext()).clear(holder.cover);
        }

        //2.设置题目
        holder.title.setText(dataBeans.get(position).getTitle());

        //3.设置价格
        if(dataBeans.get(position).isIsUnlock()) {//已解锁,不显示
            // Each handled branch sets the visibility of the price views it touches, since a
            // recycled holder may still show them from an earlier entry.
            holder.price.setVisibility(View.GONE);
            holder.price1.setVisibility(View.GONE);
            holder.type.setVisibility(View.GONE);
        }else {//未解锁
            // Example: a locked test with sell type 1, price 9.9 and original price 19.9 shows
            // ￥9.9 beside a struck-through ￥19.9, with no tag.
            switch (dataBeans.get(position).getSellType()){
                case 0://不显示价格
                    holder.price.setVisibility(View.GONE);
                    holder.price1.setVisibility(View.GONE);
                    holder.type.setVisibility(View.GONE);
                    break;
                case 1://显示价格
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price1.setVisibility(View.VISIBLE);
                    //设置价格
                    holder.price.setText("￥"+dataBeans.get(position).getPrice());
                    holder.price1.setText("￥"+dataBeans.get(position).getOriginalPrice());
                    // OR-ing in the strike-through flag keeps the view's other paint flags.
                    holder.price1.setPaintFlags(holder.price1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //设置标签
                    holder.type.setVisibility(View.GONE);
                    break;
                case 2://显示会员标签
                // Types 2 and 3 share one path. Members see only the struck original price, others
                // see both prices, and every row here gets the member tag.
                case 3:
                    //判断是否是会员
                    if(SPManager.isMember()){//根据是否是会员,来显示数据
                        //设置价格
                        holder.price.setVisibility(View.GONE);
                        //设置原价
                        holder.price1.setVisibility(View.VISIBLE);
                        holder.price1.setText("￥"+dataBeans.get(position).getOriginalPrice());
                        holder.price1.setPaintFlags(holder.price1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }else {
                        //设置价格
                        holder.price.setVisibility(View.VISIBLE);
                        //设置原价
                        holder.price1.setVisibility(View.VISIBLE);
                        holder.price.setText("￥"+dataBeans.get(position).getPrice());
                        holder.price1.setText("￥"+dataBeans.get(position).getOriginalPrice());
                        holder.price1.setPaintFlags(holder.price1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    //设置标签
                    holder.type.setVisibility(View.VISIBLE);
                    holder.type.setText("会员");
                    break;
            }
        }

        //设置点击事件
        holder.test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlock flag is read again from the list when the tap happens, not taken from
                // what was shown at bind time.
                if(dataBeans.get(position).isIsUnlock()){//已解锁,直接跳转到webview
                    WebViewActivity.launch(holder.itemView.getContext(),dataBeans.get(position).getHomeUrl(),"","彬彬帮测试");
                }else {//未解锁,交给回调处理
                    if(onItemClick!=null){
                        // The sell type comes first so the receiver can tell a priced test (1)
                        // from a member-tagged one (2 or 3). The price is passed as the raw value,
                        // not the formatted text.
                        onItemClick.onItemClick(dataBeans.get(position).getSellType(),dataBeans.get(position).getId(),dataBeans.get(position).getPrice(),dataBeans.get(position).getHomeUrl());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans==null?0:dataBeans.size();
    }

    class VipTestHolder extends RecyclerView.ViewHolder{

        RoundAngleImageView cover;
        TextView title;
        TextView price;
        TextView price1;
        TextView test;
        TextView type;

        public VipTestHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.vip_test_item_img);
            title = itemView.findViewById(R.id.vip_test_item_title);
            price = itemView.findViewById(R.id.vip_test_item_price);
            price1 = itemView.findViewById(R.id.vip_test_item_price1);
            test = itemView.findViewById(R.id.vip_test_item_test);
            type = itemView.findViewById(R.id.vip_test_item_type);
            // Runs once per created holder, handing the cover view and the values 150 and 84 to
            // ScreenSizeChange.change.
            ScreenSizeChange.change(cover,150,84);
        }
    }

    //条目点击事件
    onItemClick onItemClick;

    public void setOnItemClick(VipTestAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the sell type, id, price and home URL of a tapped test that is still locked.
     */
    public interface onItemClick{
       void onItemClick(int type,int id,double price,String url);
    }
}
