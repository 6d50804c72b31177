/*
 * Lists a user's purchased camp packages as training-camp cards from one PurchasedBean. The
 * constructor merges small camp packages and regular camp packages into beanList and stamps each
 * bean with a type marker. The click handler later reads that marker to choose the analytics
 * element. Every row uses the same layout and TrainCampHolder.
 */
package com.dalrivio.bbbang.ui.user.purchased.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.ui.adapter.holder.TrainCampHolder;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: TrainAdapter
 * @description: 训练营
 */
public class TrainAdapter extends RecyclerView.Adapter<TrainCampHolder> {

    private PurchasedBean purchasedBean;
    private Context context;
    /**
     * Rows in display order: all small camp packages first, then all regular ones. For example, 2
     * small and 3 regular give 5 rows, with positions 0 and 1 being small.
     */
    private List<CampPackageBean> beanList=new ArrayList<>();

    public TrainAdapter(PurchasedBean purchasedBean, Context context) {
        this.purchasedBean = purchasedBean;
        this.context = context;
        // The small-package list is optional; when it is null or empty, nothing is added from it.
        if (purchasedBean.getData().getSmall_camp_package()!=null&&purchasedBean.getData().getSmall_camp_package().size()>0)
            for (int i = 0; i < purchasedBean.getData().getSmall_camp_package().size(); i++) {
                // setType changes the bean objects held by purchasedBean itself, because the same
                // references are then added to beanList.
                purchasedBean.getData().getSmall_camp_package().get(i).setType(2);
                beanList.add(purchasedBean.getData().getSmall_camp_package().get(i));
            }
        // camp_package is read without a null check; if it is null, the constructor throws
        // NullPointerException.
        for (int i = 0; i < purchasedBean.getData().getCamp_package().size(); i++) {
            purchasedBean.getData().getCamp_package().get(i).setType(1);
            beanList.add(purchasedBean.getData().getCamp_package().get(i));
        }
    }

    @NonNull
    @Override
    public TrainCampHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_home_train, parent, false);
        return new TrainCampHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainCampHolder holder, int position) {
        // The tag and price are hidden before every bind, so recycled holders don't keep them.
        holder.hideTagAndPrice();
        holder.bindData(beanList.get(position), 5, new OnClickCallBack() {
            @Override
            public void click() {
                // The click looks up the bean at the position captured when the row was bound.
                // Type 2 (small camp) sends "purchase_train" with an empty courseid, and every
                // other type sends "purchase_trainnings".
                if (beanList.get(position).getType() == 2){
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder().event("click")
                            .element("purchase_train")
                            .addParameter("pkgid", "" + beanList.get(position).getId())
                            .addParameter("courseid", "")
                            .create());
                }else {
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder().event("click")
                            .element("purchase_trainnings")
                            .addParameter("pkgid", "" + beanList.get(position).getId())
                            .create());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


}
