/*
 * Lists the psychol items of a PurchasedBean in a RecyclerView, each row showing cover, title and
 * price. Rows whose entry form is still open show an info button that opens the web form for that
 * item. Every row's kefu button opens one shared JoinGroupDialog. Both clicks report analytics
 * through BBAnalytics, which needs the Activity to be a BaseActivity.
 */
package com.dalrivio.bbbang.ui.user.purchased.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.AcclassBean;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.dialog.JoinGroupDialog;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class AcclassAdapter extends RecyclerView.Adapter<AcclassAdapter.AcclassHolder> {
    private Activity context;
    private PurchasedBean bean;
    /**
     * Created on the first kefu click and reused for every row afterwards.
     */
    private JoinGroupDialog dialog;

    public AcclassAdapter(Activity context, PurchasedBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public AcclassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_acclass_item, parent, false);
        return new AcclassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AcclassHolder holder, int position) {
        // The bean must carry data with a non-null psychol list; getItemCount reads the same list,
        // so the two stay in step.
        AcclassBean acclassBean = bean.getData().getPsychol_list().get(position);
        Glider.loadCrop(context ,holder.image, acclassBean.getIconUrl(), R.color.bg_f7);
        holder.name.setText(acclassBean.getPsycholTitle());
        // The price gets a yuan sign prefix, e.g. a price of 199 shows as ￥199.
        holder.price.setText("￥" + acclassBean.getPrice());
        if (acclassBean.getIsEntryForm() == 0) {
            //待完善信息
            holder.info.setVisibility(View.VISIBLE);
        } else {
            //已完善信息
            holder.info.setVisibility(View.GONE);
        }
        // This listener is set on every bind, even when the button is hidden. A click logs the
        // item id, then opens the form page with type psychol and that id, passing no title or
        // page name.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBAnalytics.submitEvent((BaseActivity) context, AnalyticsEvent.builder()
                        .event("click").element("my_bought_psyinformation").addParameter("psyid", acclassBean.getPsycholId() + "").create());
                String url = "https://h5web.example/bang/formData?type=psychol&id=" + acclassBean.getPsycholId();
                WebViewActivity.launch(holder.itemView.getContext(), url, "", "");
            }
        });
        holder.kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBAnalytics.submitEvent((BaseActivity) context, AnalyticsEvent.builder()
                        .event("click").element("my_bought_psywx").page("psy_wxpop").addParameter("psyid", acclassBean.getPsycholId() + "").create());
                // The dialog is built before the finishing check, so a click during finish creates
                // it but neither shows it nor logs the show event.
                if (dialog == null) {
                    dialog = new JoinGroupDialog((BaseActivity) context, "wx_helper_a",2);
                }
                if (context.isFinishing()) {
                    return;
                }
                // The texts are applied after show, on the one shared dialog.
                dialog.show();
                dialog.setTvTitle("心理顾问实战班");
                dialog.setTvContent("请添加私教老师开启服务");
                BBAnalytics.submitEvent((BaseActivity) context, AnalyticsEvent.builder()
                        .event("show").page("psy_wxpop").create());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Equals the psychol list size; the bean fixed at construction is the only source, so new
        // data needs a new adapter.
        return bean.getData().getPsychol_list().size();
    }

    /**
     * Row views are looked up once per holder from fragment_acclass_item.
     */
    public class AcclassHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView image;
        TextView name, kefu, info, price;

        public AcclassHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_acclass_cover);
            name = itemView.findViewById(R.id.tv_item_name_acclass);
            kefu = itemView.findViewById(R.id.tv_item_kefu);
            info = itemView.findViewById(R.id.tv_item_info);
            price=itemView.findViewById(R.id.item_acclass_price);
        }
    }

}
