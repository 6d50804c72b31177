/*
 * Lists the coupons offered in a payment popup and marks the one currently chosen. Each row shows
 * the coupon's title, description, date range and amount, with the number drawn large and the unit
 * character small. Tapping a row makes it the chosen coupon, tells the popup through its
 * CouponCallBack, and rebinds all rows so the check mark moves to the new one.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.view.PayPopupWindow;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

public class PayCouponListAdapter extends RecyclerView.Adapter<PayCouponListAdapter.CouponItemViewHolder> {

    PayPopupWindow.CouponCallBack callBack;
    MaxCouponBean.DataBean.ListBean choose;
    List<MaxCouponBean.DataBean.ListBean> listBeans;

    /**
     * Stores the callback, list and current choice without notifying the adapter. The caller must
     * trigger a refresh or attach the adapter afterwards for the data to appear.
     */
    public void fresh(PayPopupWindow.CouponCallBack callBack, List<MaxCouponBean.DataBean.ListBean> listBeans, MaxCouponBean.DataBean.ListBean choose) {
        this.callBack = callBack;
        this.listBeans = listBeans;
        this.choose = choose;
    }

    @NonNull
    @Override
    public CouponItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_coupon, parent, false);
        return new CouponItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponItemViewHolder holder, int position) {
        holder.bindData(listBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    public class CouponItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice, tvTitle, tvTime, tvDesc;
        ImageView imageView;

        public CouponItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_couponitem_price);
            tvTitle = itemView.findViewById(R.id.tv_couponitem_title);
            tvTime = itemView.findViewById(R.id.tv_couponitem_time);
            tvDesc = itemView.findViewById(R.id.tv_couponitem_desc);
            imageView = itemView.findViewById(R.id.iv_couponitem_select);
        }

        public void bindData(MaxCouponBean.DataBean.ListBean bean) {
            tvTitle.setText(bean.getTitle());
            tvDesc.setText(bean.getCouponDesc());
            tvTime.setText(MessageFormat.format("{0}-{1}", bean.getStartDate(), bean.getEndDate()));
            setTextDiffSize(BigDecimal.valueOf(bean.getAmount()));

            // With no choice set, the check icon's visibility is not touched and stays as the
            // layout or an earlier binding left it.
            if (choose != null) {
                // Rows are matched to the choice by user coupon id, not by object.
                if (bean.getUserCouponId() == choose.getUserCouponId()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            itemView.setOnClickListener(view -> {
                // The choice is updated before notifyDataSetChanged, so the rebind hides the old
                // check mark and shows the new one. callBack must have been set through fresh.
                choose = bean;
                callBack.chooseCoupon(bean);
                notifyDataSetChanged();
            });
        }


        /**
         * 字符串显示比例
         */
        private void setTextDiffSize(BigDecimal amount) {
            if (amount == null) {
                amount = new BigDecimal(0);
            }
            // Rounds half up to two decimals, so 12.345 becomes 12.35 and 5 becomes 5.00.
            String monery = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            try {
                String[] split = monery.split("\\.");
                // A fraction that parses to zero is dropped: 5.00 shows as 5, while 5.50 keeps its
                // decimals.
                if (Integer.valueOf(split[1]) == 0) {
                    monery = split[0];
                }
            } catch (Exception e) {
                // If splitting or parsing fails, the amount is rounded half up to a whole number
                // instead.
                monery = amount.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
            }


            String str = monery + "元";
            Spannable span = new SpannableString(str);
            // The number is drawn at 40dp and the single unit character after it at 14dp. For an
            // amount of 5, the text is a large "5" followed by the small unit.
            span.setSpan(new AbsoluteSizeSpan(40, true), 0, monery.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true), monery.length(), monery.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(span);
        }

    }

}
