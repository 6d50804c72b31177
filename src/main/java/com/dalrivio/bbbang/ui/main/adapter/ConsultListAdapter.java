/*
 * Fills the consultant list rows: avatar, service count and hours, a tag layout, lowest price,
 * name, qualification and address. setListBeans swaps in a new list and redraws all rows. Taps on
 * the booking view go to the registered OnYuYueClickListen with no row data. A tap on the rest of
 * the row opens a WebViewActivity page keyed by the row's teacher id, by the same path
 * ConsultCoachAdapter uses.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.bean.ConsultListBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ConsultListAdapter extends RecyclerView.Adapter<ConsultListAdapter.ConsultListHolder> {

    /**
     * Replaced by reference in setListBeans. While it is null the adapter reports no rows.
     */
    private List<ConsultListBean.DataBean> listBeans ;

    public void setListBeans(List<ConsultListBean.DataBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsultListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_list_item, parent, false);
        return new ConsultListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultListHolder holder, int position) {
        ConsultListBean.DataBean bean = listBeans.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.consultListCover);
        // The count and the total time are concatenated exactly as the bean returns them, each
        // followed by a fixed unit suffix.
        holder.consultListPeople.setText(bean.getServerNum() + "人");
       holder.consultListHour.setText(bean.getServerTotalTime() + "小时");
        // The tag layout is handed to Lazy.setRedLables1 together with the professional data on
        // every bind, so a recycled row is rebuilt from this consultant's data.
        Lazy.setRedLables1(bean.getProfessional(), holder.consultListTag);
        // The lowest price goes through Lazy.getStringPrice and is wrapped with a currency sign
        // before it and a unit after it.
        holder.consultListPrice.setText("￥" + Lazy.getStringPrice(bean.getLowestServePrice()) + "元");
        holder.consultListName.setText(bean.getNickname());
        holder.consultListSubTitle.setText(bean.getQualification());
        holder.consultAddress.setText(bean.getAddressStr());

        // The callback takes no arguments, so the receiver does not learn which row was tapped.
        // Nothing happens when no listener is set.
        holder.consultListYu.setOnClickListener(v -> {
           if (onYuYueClickListen != null) {
               onYuYueClickListen.onYuYueClickListen();
           }
        });
        // Set on every bind so the lambda refers to this position's bean. The URL path carries the
        // teacher id and a fixed p parameter.
        holder.itemView.setOnClickListener(v -> {
            WebViewActivity.launch(holder.itemView.getContext(),
                    Lazy.getWebUrl("wxpay/consultantPage?id=" + bean.getTeacherId()  + "&p=bang"),
                    "","", "jiao");
        });
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    class ConsultListHolder extends RecyclerView.ViewHolder {
        TextView consultListName ;
        TextView consultListSubTitle ;
        TextView consultListPeople ;
        TextView consultListHour ;
        TagFlowLayout consultListTag ;
        TextView consultListYu ;
        TextView consultListPrice ;
        CircleImageView consultListCover ;
        TextView consultAddress ;

        public ConsultListHolder(@NonNull View itemView) {
            super(itemView);

            consultListName = itemView.findViewById(R.id.consult_list_item_name);
            consultListSubTitle = itemView.findViewById(R.id.consult_list_item_subtitle);
            consultListPeople = itemView.findViewById(R.id.consult_list_item_people);
            consultListHour = itemView.findViewById(R.id.consult_list_item_hour);
            consultListTag = itemView.findViewById(R.id.consult_list_item_tag);
            consultListYu = itemView.findViewById(R.id.consult_list_item_yuyue);
            consultListPrice = itemView.findViewById(R.id.consult_list_item_price);
            consultListCover = itemView.findViewById(R.id.consult_list_item_cover);
            consultAddress = itemView.findViewById(R.id.consult_list_item_address);
        }
    }

    OnYuYueClickListen onYuYueClickListen ;

    public void setOnYuYueClickListen(OnYuYueClickListen onYuYueClickListen) {
        this.onYuYueClickListen = onYuYueClickListen;
    }

    public interface OnYuYueClickListen {
        void onYuYueClickListen () ;
    }
}
