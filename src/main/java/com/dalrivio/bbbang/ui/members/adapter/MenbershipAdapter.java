/*
 * Shows membership cards that can be passed on to a friend, with each row's label and background
 * chosen from the card's dataStatus. setData copies the incoming cards into the adapter's own
 * list. Binding then reads each card's status and income price to pick one of three looks. A tap
 * on the label reaches the registered MemberShipClick with the card id only while the card can
 * still be shared, so claimed or paid-out cards ignore taps.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.members.bean.MembershipBean;

import java.util.ArrayList;
import java.util.List;

public class MenbershipAdapter extends RecyclerView.Adapter<MenbershipAdapter.ViewHolder> {


    /**
     * Starts empty, so the adapter shows zero rows before setData is called.
     */
    List<MembershipBean.DataBean.CardListBean> data = new ArrayList<>();
    MemberShipClick memberShipClick;
    Context context;

    public MenbershipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter; data
     * must not be null, because addAll throws on null.
     */
    public void setData(List<MembershipBean.DataBean.CardListBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.mentership_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        //  dataStatus 1 可分享给闺蜜 2 已有闺蜜领取 其他 已收益
        final MembershipBean.DataBean.CardListBean membershipBean = data.get(i);
        final int dataStatus = membershipBean.getDataStatus();
        Log.e("TAG", "onBindViewHolder: "+dataStatus);
        final Double incomePrice = membershipBean.getIncomePrice();

        // Statuses 1 and 2 each get their own text and background; every other value, e.g. 3 with
        // incomePrice 12.5, shows 已收益12.5元 over the money background.
        if (dataStatus == 1) {
            viewHolder.mTvMenberShap.setText("分享给闺蜜");
            viewHolder.shareRealte.setBackgroundResource(R.mipmap.member_schor_share_bg);
        } else if (dataStatus == 2) {
            viewHolder.mTvMenberShap.setText("已有闺蜜领取");
            viewHolder.shareRealte.setBackgroundResource(R.mipmap.member_schor_shared_bg);
        } else {
            viewHolder.mTvMenberShap.setText("已收益" + incomePrice + "元");
            viewHolder.shareRealte.setBackgroundResource(R.mipmap.memeber_schor_money_bg);
        }


        // Set on every bind, so the captured membershipBean and dataStatus always belong to the
        // row the holder now shows.
        viewHolder.mTvMenberShap.setOnClickListener(view -> {
            // Both checks are needed: the status is captured at bind time, so a card bound with
            // status 2 or 3 never fires the callback, even when a listener is set.
            if (memberShipClick != null&&dataStatus==1) {
                memberShipClick.itemClick(membershipBean.getId());
            }
        });
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }

    @Override
    public int getItemCount() {
        return data == null ?0:data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMenberShap;
        RelativeLayout shareRealte;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMenberShap = itemView.findViewById(R.id.tv_menber_shap);
            shareRealte = itemView.findViewById(R.id.share_schor_relate);
        }
    }


    public interface MemberShipClick{
        void itemClick(int itemId);
    }

}
