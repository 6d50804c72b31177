/*
 * Binds a list of training camp packages into a RecyclerView, using one item layout per package,
 * with TrainCampHolder doing the display. initData sets the list, a show type and an id together
 * and then refreshes. onBindViewHolder uses the show type to decide how the holder binds and which
 * analytics event a click sends.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.ui.adapter.holder.TrainCampHolder;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;

import java.util.List;

public class TrainCampAdaper extends RecyclerView.Adapter<TrainCampHolder> {

    private List<CampPackageBean> courseBeans;
    /**
     * Mode value for binding. 5 hides the tag and price and uses the show-type binding; 4 adds the
     * id to click events.
     */
    int showType;
    /**
     * Sent as masterid in click events only when showType is 4.
     */
    int id;


    public void initData(List<CampPackageBean> courseBeans, int showType, int id) {
        this.courseBeans = courseBeans;
        this.showType = showType;
        this.id = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrainCampHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_train, parent, false);
        return new TrainCampHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainCampHolder holder, int position) {
        // In mode 5 the holder hides its tag and price before binding, and each click logs
        // purchase_train with the package id.
        if (showType == 5) {//这里是展示模式
            holder.hideTagAndPrice();
            holder.bindData(courseBeans.get(position), showType, new OnClickCallBack() {
                @Override
                public void click() {
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("purchase_train")
                            .addParameter("pkgid", courseBeans.get(position).getId() + "")
                            .create());
                }
            });
        } else {
            // Every mode other than 5 binds without the show type. Only mode 4 logs a click, with
            // masterid and pkgid; any other value sends no event. The package id is looked up in
            // the current list by the bind-time position when the click fires.
            holder.bindData(courseBeans.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    if (showType == 4) {
                        BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("master_train")
                                .addParameter("masterid", id + "")
                                .addParameter("pkgid", courseBeans.get(position).getId() + "")
                                .create());

                    } else if (showType == 5) {//这里是展示模式
                        BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("purchase_train")
                                .addParameter("pkgid", courseBeans.get(position).getId() + "")
                                .create());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list is null until initData runs, so an adapter attached before any data shows no
        // rows.
        if (courseBeans == null) {
            return 0;
        }
        return courseBeans.size();
    }
}
