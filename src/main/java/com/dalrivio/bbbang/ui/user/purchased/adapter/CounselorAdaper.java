/*
 * Lists CounselorRecoBean items in a RecyclerView with avatar, name, title, description, order
 * number and price. Data arrives through initData, which also supplies the Activity that every
 * click relies on, so nothing is shown before it runs. Each row offers three clicks. kefu opens
 * one shared JoinGroupDialog, and the order number is copied to the clipboard. The info button,
 * shown only while the entry form is open, opens the web form for that counselor and order.
 */
package com.dalrivio.bbbang.ui.user.purchased.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CounselorRecoBean;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.JoinGroupDialog;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class CounselorAdaper extends RecyclerView.Adapter<CounselorAdaper.CounselorHolder> {
    List<CounselorRecoBean> packageBeans;
    int showType;
    Activity context;
    private JoinGroupDialog dialog;

    /**
     * Replaces the list and context together and redraws every row; passing null empties the list,
     * since getItemCount treats null as zero.
     */
    public void initData(List<CounselorRecoBean> packageBeans, int type, Activity context) {
        this.showType = type;
        this.packageBeans = packageBeans;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CounselorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_counser_list_item, parent, false);
        return new CounselorHolder(view);
    }

    /**
     * Every view is rebound from scratch, including the three click listeners, because holders are
     * recycled across positions.
     */
    @Override
    public void onBindViewHolder(CounselorHolder holder, int position) {
        Glider.loadCrop(context,holder.image, packageBeans.get(position).getAvatar(), R.color.bg_f7);
        holder.name.setText(packageBeans.get(position).getName());
        holder.mark.setText(packageBeans.get(position).getTitle());
        holder.desc.setText(packageBeans.get(position).getServerDesc());
        holder.order.setText(packageBeans.get(position).getOrderNo());
        holder.price.setText("￥" + packageBeans.get(position).getPrice());
        if (packageBeans.get(position).getIsEntryForm() == 0) {
            //待完善信息
            holder.info.setVisibility(View.VISIBLE);
        } else {
            //已完善信息
            holder.info.setVisibility(View.GONE);
        }
        // The lambdas capture position as it was at bind time, so on click they read packageBeans
        // at that index.
        holder.kefu.setOnClickListener(v -> {
            BBAnalytics.submitEvent((BaseActivity) context, AnalyticsEvent.builder()
                    .event("click").element("my_bought_sjwx").addParameter("psyid",  packageBeans.get(position).getCounselorId() + "").create());
            // Lazy and shared by all rows; it uses a different key and type than AcclassAdapter's
            // dialog.
            if (dialog == null) {
                dialog = new JoinGroupDialog((BaseActivity) context, "wx_helper_b",1);
            }
            // The finishing check comes after creation: a click during finish builds the dialog
            // but shows nothing and logs no show event.
            if (context.isFinishing()) {
                return;
            }
            dialog.show();
            dialog.setTvTitle("私人教练服务");
            dialog.setTvContent("请添加客服为您安排服务");
            BBAnalytics.submitEvent((BaseActivity) context, AnalyticsEvent.builder()
                    .event("show").page("sj_information").create());
        });
        holder.order.setOnClickListener(v -> {
            // The toast appears before the copy; the clipboard receives the raw order number,
            // without any prefix.
            IToast.show("成功复制到剪切板");
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(packageBeans.get(position).getOrderNo());
        });
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBAnalytics.submitEvent((BaseActivity) context,   AnalyticsEvent.builder()
                        .event("click").element("my_bought_sjinformation")
                        .addParameter("psyid", packageBeans.get(position).getCounselorId() + "").create());
                // Logs the same form address that the next line opens, with the counselor id and
                // order id as query values.
                ILog.e("url111" + "https://h5web.example/bang/formData?type=counselor&id=" + packageBeans.get(position).getCounselorId() + "&orderId=" + packageBeans.get(position).getOrderId());
                // The page name comes from the item view's context, which must be a BaseActivity
                // or the cast fails.
                WebViewActivity.launch(holder.itemView.getContext(), "https://h5web.example/bang/formData?type=counselor&id=" + packageBeans.get(position).getCounselorId() + "&orderId=" + packageBeans.get(position).getOrderId(), ((BaseActivity) holder.itemView.getContext()).getPage(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is null until initData runs, so zero items are reported instead of a crash.
        return packageBeans == null ? 0 : packageBeans.size();
    }

    /**
     * Views are looked up once per holder from item_counser_list_item.
     */
    class CounselorHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView image;
        TextView name;
        TextView mark;
        TextView desc;
        TextView order;
        TextView kefu;
        TextView info;
        TextView price;

        public CounselorHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_subject_cover);
            name = itemView.findViewById(R.id.tv_item_name);
            mark = itemView.findViewById(R.id.tv_item_teacer_mark);
            order =itemView.findViewById(R.id.tv_item_oeder_number);
            desc = itemView.findViewById(R.id.tv_item_desc);
            kefu = itemView.findViewById(R.id.tv_item_kefu);
            info = itemView.findViewById(R.id.tv_item_info);
            price=itemView.findViewById(R.id.price);
        }
    }
}
