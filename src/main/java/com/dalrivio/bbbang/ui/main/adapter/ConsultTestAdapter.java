/*
 * Lists test entries with a cover, title, subtitle, taken count and a price badge, and routes taps
 * by unlock state. setDataBeans replaces the list and redraws. During binding the unlock flag
 * decides first: unlocked entries hide the badge, and the others pick a badge from sellType, with
 * type 3 also checking the member flag from SPManager. On tap, an unlocked entry opens its home
 * URL in WebViewActivity directly. A locked entry is passed with its sell type, id, price and URL
 * to the registered onItemClick.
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
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.List;

public class ConsultTestAdapter extends RecyclerView.Adapter<ConsultTestAdapter.ConsultCoachHolder> {

    /**
     * Package-private and set by reference. Null means the adapter shows no rows.
     */
    List<VipTestListBean.DataBean> dataBeans ;

    public void setDataBeans(List<VipTestListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsultCoachHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_test_item, parent, false);
        return new ConsultCoachHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultCoachHolder holder, int position) {

        VipTestListBean.DataBean dataBean = dataBeans.get(position);

        // cover is used first and coverUrl second. When both are empty, any pending load is
        // cleared and the image view is emptied.
        if (!TextUtils.isEmpty(dataBean.getCover())) {
            Glide.with(holder.itemView.getContext()).load(dataBean.getCover()).into(holder.testCover);
        } else if (!TextUtils.isEmpty(dataBean.getCoverUrl())) {
            Glide.with(holder.itemView.getContext()).load(dataBean.getCoverUrl()).into(holder.testCover);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.testCover);
            holder.testCover.setImageDrawable(null);
        }

        holder.testTitle.setText(dataBean.getTitle());
        holder.testSubTitle.setText(dataBean.getSubtitle());
        // The pv count is formatted by Lazy.formatePv and placed at {0}. The pattern contains no
        // quotes, so MessageFormat inserts the value as it is.
        holder.testNum.setText(MessageFormat.format("{0}人已测试", Lazy.formatePv(dataBean.getPv())));


        // The unlock flag wins over the sell type: an unlocked entry never shows a badge, whatever
        // its sellType.
        if (dataBean.isIsUnlock()) {
            holder.price.setVisibility(View.GONE);
        } else {
            // Types 0 and 2 show fixed labels, type 1 shows the price, and type 3 shows the free
            // label for members or the price otherwise. Any other value falls to default and
            // changes nothing, so the badge keeps whatever visibility and text the recycled holder
            // last had.
            switch (dataBean.getSellType()) {
                case 0 :
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText("免费");
                    break;
                case 1 :
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText("￥" + Lazy.getStringPrice(dataBean.getPrice()));
                    break;
                case 2 :
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText("会员");
                    break;
                case 3:
                    // Membership is read at bind time, so a change in status shows only after the
                    // row is bound again.
                    if (SPManager.isMember()) {
                        holder.price.setVisibility(View.VISIBLE);
                        holder.price.setText("免费");
                    } else {
                        holder.price.setVisibility(View.VISIBLE);
                        holder.price.setText("￥" + Lazy.getStringPrice(dataBean.getPrice()));
                    }
                    break;
                default:
                    break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlock flag is read again at tap time from the same bean. With no listener
                // set, taps on locked entries do nothing.
                if (dataBean.isIsUnlock()) {
                    WebViewActivity.launch(holder.itemView.getContext(),dataBean.getHomeUrl(), "","彬彬帮测试", "jiao" );
                } else {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(dataBean.getSellType(), dataBean.getId(), dataBean.getPrice(), dataBean.getHomeUrl());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    class ConsultCoachHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView testCover ;
        TextView testTitle ;
        TextView testSubTitle ;
        TextView testNum ;
        TextView price ;


        public ConsultCoachHolder(@NonNull View itemView) {
            super(itemView);

            testCover = itemView.findViewById(R.id.test_item_cover);
            testTitle = itemView.findViewById(R.id.test_item_title);
            testSubTitle = itemView.findViewById(R.id.test_item_subtitle);
            testNum = itemView.findViewById(R.id.test_item_num);
            price = itemView.findViewById(R.id.vip_test_item_price);

            // Runs once per holder at creation with 120 and 67, before any cover is loaded into
            // the view.
            ScreenSizeChange.change(testCover, 120, 67);
        }
    }

    onItemClick onItemClick ;

    public void setOnItemClick(ConsultTestAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the sell type, id, price and home URL, so the host can act on a locked entry
     * without looking it up again.
     */
    public interface onItemClick {
        void onItemClick (int sellType, int id, double price, String url) ;
    }
}
