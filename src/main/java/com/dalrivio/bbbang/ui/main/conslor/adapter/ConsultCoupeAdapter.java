/*
 * Shows at most the first three coupons from a list, each with its amount, title and end date.
 * Tapping a row's "use" view hands that coupon's status, content type, content id and user coupon
 * id to a listener the host registers. The list is held by reference and replaced wholesale by
 * setListBeans.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.CouponListBean;

import java.util.List;

public class ConsultCoupeAdapter extends RecyclerView.Adapter<ConsultCoupeAdapter.ConsultCoupeHolder> {

    private List<CouponListBean.DataBean.ListBean> listBeans;
    /**
     * May stay null, in which case taps on the use view do nothing.
     */
    onItemClickListen onItemClickListen;

    /**
     * Replaces the list and redraws; null gives zero rows.
     */
    public void setListBeans(List<CouponListBean.DataBean.ListBean> list) {
        this.listBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public ConsultCoupeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.consult_coupe_item, viewGroup, false);
        return new ConsultCoupeHolder(v);
    }

    @Override
    public void onBindViewHolder(final ConsultCoupeHolder holder, final int i) {
        // Appending "" turns the amount into text so setText does not treat it as a resource id.
        holder.coupePrice.setText(listBeans.get(i).getAmount() + "");
        holder.coupeTiltle.setText(listBeans.get(i).getTitle());
        holder.coupeTime.setText(listBeans.get(i).getEndDate());
        // Only the use view is clickable, not the whole row.
        holder.coupeUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListen != null) {
                    // The content id is passed twice, as both the contentid and the itemId
                    // argument, and the user coupon id goes in as id.
                    onItemClickListen.ononItemClickListen(listBeans.get(i).getStatus(),listBeans.get(i).getContentType(), listBeans.get(i).getContentId(), listBeans.get(i).getUserCouponId(),listBeans.get(i).getContentId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 5 coupons give 3 rows, 2 give 2, and null gives 0, so
        // coupons past the third are never bound.
        if (listBeans == null) {
            return 0;
        } else {
            if (listBeans.size() <= 3) {
                return listBeans.size();
            } else {
                return 3;
            }
        }

    }

    class ConsultCoupeHolder extends RecyclerView.ViewHolder {
        TextView coupePrice, coupeTiltle, coupeTime, coupeUse;


        public ConsultCoupeHolder(View itemView) {
            super(itemView);
            coupePrice = (TextView) itemView.findViewById(R.id.consult_coupe_item_price);
            coupeTiltle = (TextView) itemView.findViewById(R.id.consult_coupe_item_title);
            coupeTime = (TextView) itemView.findViewById(R.id.consult_coupe_item_time);
            coupeUse = (TextView) itemView.findViewById(R.id.consult_coupe_item_use);
        }
    }

    public void setOnItemClickListen(onItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    /**
     * Receives the tapped coupon's fields in the order status, type, content id, user coupon id,
     * item id.
     */
    public interface onItemClickListen {
        void ononItemClickListen(int status, int type, int contentid, int id,int itemId);
    }


}
