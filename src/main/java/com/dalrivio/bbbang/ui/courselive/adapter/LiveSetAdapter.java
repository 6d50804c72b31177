/*
 * Lists live-course products, each with a switch that pushes the product into the live room or
 * withdraws it. Type 2 rows show iconUrl and detail, other rows show the content icon and title,
 * and the price appears only for sell type 1. The switch listener allows at most one pushed
 * product at a time by scanning datalist. It then flips the row's local flag and calls
 * livePushGood, which sends the change to the server and shows the error text in a toast on
 * failure. Nothing is shown until setDatalist supplies a list.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.SlideButton;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveSetAdapter extends RecyclerView.Adapter<LiveSetAdapter.VipPsyHolder> {
    /**
     * The list object passed to setDatalist; the push flag changes made by the switch are written
     * into it.
     */
    private List<LiveCourseBean.DataBean> datalist;

    public void setDatalist(List<LiveCourseBean.DataBean> data) {
        this.datalist = data;
        this.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public VipPsyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so the row is not given the parent's layout params at
        // inflation.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_set_item, null);
        return new VipPsyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(VipPsyHolder viewHolder, int position) {
        // Type 2 takes the icon URL and detail text; every other type takes the content icon URL
        // and content title.
        if(datalist.get(position).getType() == 2){
            Glide.with(viewHolder.itemView.getContext()).load(datalist.get(position).getIconUrl()).into(viewHolder.cover);
            viewHolder.title.setText(datalist.get(position).getDetail());
        }else {
            Glide.with(viewHolder.itemView.getContext()).load(datalist.get(position).getContentIconUrl()).into(viewHolder.cover);
            viewHolder.title.setText(datalist.get(position).getContentTitle());
        }
        // The desc text is replaced right after: sell type 1 shows "￥" plus the formatted origin
        // price, and any other type hides the view.
        viewHolder.price.setText(datalist.get(position).getDesc());
        if (datalist.get(position).getContentSellType() == 1) {
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.price.setText("￥" + Lazy.getStringPrice(datalist.get(position).getPriceInfo().getOrigin_price()));
        } else {
            viewHolder.price.setVisibility(View.GONE);
        }
        // The switch is first set to the opposite of the pushed flag and, 150 ms later, to the
        // flag itself, so each bind ends with a state change on the switch; the Handler posts to
        // the looper of the binding thread.
        if (datalist.get(position).isPushGoods()) {
            viewHolder.slideButton.setChecked(false);
            new Handler().postDelayed(() -> {
                viewHolder.slideButton.setChecked(true);
            }, 150);

        } else {
            viewHolder.slideButton.setChecked(true);
            new Handler().postDelayed(() -> {
                viewHolder.slideButton.setChecked(false);
            }, 150);
        }

        // The listener is set again on every bind and reads datalist through the bound position
        // when it fires.
        viewHolder.slideButton.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isChecked) {
                ILog.d("LiveSetAdapter--isChecked--" + isChecked + "--datalist.get(position).isPushGoods()--" + datalist.get(position).isPushGoods());

                // Turning a switch on is refused while any row is already pushed; e.g. with row A
                // pushed, switching row B on sets B back off and shows a toast asking the user to
                // switch off the enabled product first.
                if (isChecked){

                    if (getIsHaveOpenItem()){
                        viewHolder.slideButton.setChecked(false);
                        IToast.show("亲爱的，请先关闭当前正处于启用状态的产品");
                    }else {
                        // The local flag is flipped before the request, so getIsHaveOpenItem sees
                        // the new state right away.
                        datalist.get(position).setPushGoods(!datalist.get(position).isPushGoods());
                        livePushGood(datalist.get(position).getLiveId(), datalist.get(position).getId());
                    }
                }else {
                    // Turning off is never blocked; it flips the flag and notifies the server in
                    // the same way.
                    datalist.get(position).setPushGoods(!datalist.get(position).isPushGoods());
                    livePushGood(datalist.get(position).getLiveId(), datalist.get(position).getId());


                }

            }
        });
    }

    /**
     * True when any row is flagged as pushed; an empty list gives false.
     */
    private boolean getIsHaveOpenItem(){
        for (int i = 0;i< datalist.size();i++){
            if (datalist.get(i).isPushGoods()){
                return true;
            }
        }
        return false;
    }


    /**
     * On failure only the server's message is shown; the local flag set by the caller stays as it
     * is.
     */
    public void livePushGood(int liveId, int id) {
        LiveSubscribe.livePushGood(liveId, id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                //更新成功
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Zero until setDatalist is called, so the adapter can be attached before data arrives.
        return datalist == null ? 0 : datalist.size();
    }


    class VipPsyHolder extends RecyclerView.ViewHolder {
        TextView title;
        RoundAngleImageView cover;
        TextView price;

        SlideButton slideButton;

        public VipPsyHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.livecourse_item_cover);
            title = itemView.findViewById(R.id.livecourse_item_title);
            price = itemView.findViewById(R.id.livecourse_item_name);
            slideButton = itemView.findViewById(R.id.livecourse_item_switch);
            ScreenSizeChange.change(cover, 125, 70);
            // Switch colours are set once per holder, not on every bind.
            slideButton.setSmallCircleModel(R.color.grey2, R.color.pink0, R.color.white0, R.color.white0);
        }
    }

}
