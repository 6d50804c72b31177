/*
 * Lists account transaction records in a RecyclerView, one row per RecordsBean, showing its trade
 * description, trade day and signed price. RecordsHolder finds its three text views once, and
 * bind() fills them for a record. onBindViewHolder calls bind and sets a row click that opens
 * RecordsInfoActivity with that record and the page from SplashActivity.getPage().
 */
package com.dalrivio.bbbang.ui.user.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.user.activity.RecordsInfoActivity;

import java.util.List;

/**
 * 账户流水
 */

public class RechageAdapter extends RecyclerView.Adapter<RechageAdapter.RecordsHolder> {


    Context context;
    List<RecordBean.DataBean.RecordsBean> recordsBeans;

    public RechageAdapter(List<RecordBean.DataBean.RecordsBean> recordsBeans, Context context) {

        this.recordsBeans = recordsBeans;
        this.context = context;
    }


    @NonNull
    @Override
    public RecordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, and RecyclerView attaches the returned view itself.
        View view = View.inflate(parent.getContext(), R.layout.item_records, null);
        return new RecordsHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return recordsBeans == null ? 0 : recordsBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecordsHolder holder, int position) {
        holder.bind(recordsBeans.get(position));
        holder.itemView.setOnClickListener(view -> {
            RecordsInfoActivity.launch(context,recordsBeans.get(position), SplashActivity.getPage());
        });
    }

    /**
     * This is a non-static inner class, so bind() can read the adapter's context to resolve
     * colours.
     */
    class RecordsHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvPrice, tvTitle;

        public RecordsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_records_title);
            tvPrice = itemView.findViewById(R.id.tv_records_price);
            tvDate = itemView.findViewById(R.id.tv_records_date);

        }

        void bind(RecordBean.DataBean.RecordsBean recordsBean) {

            tvTitle.setText(recordsBean.getTradeDesc());

            tvDate.setText(recordsBean.getTradeDay());

            // Only a price above zero takes the plus branch with pink0. Zero or a negative price
            // falls to the else branch and gets a minus with grey0. Math.abs drops the stored
            // sign, so a price of -30 prints as one minus followed by 30, not with a doubled sign.
            if (recordsBean.getPrice() > 0) {
                tvPrice.setText("+" + Math.abs(recordsBean.getPrice()));
                tvPrice.setTextColor(context.getResources().getColor(R.color.pink0));
            } else {
                tvPrice.setText("-" + Math.abs(recordsBean.getPrice()));
                tvPrice.setTextColor(context.getResources().getColor(R.color.grey0));
            }
        }

    }

}
