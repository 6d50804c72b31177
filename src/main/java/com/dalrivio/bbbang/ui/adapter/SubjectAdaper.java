/*
 * Lists subject packages as cards and logs a click event whose shape depends on showType; a
 * showType of 5 also switches cards to their simple mode. initData sets the list, showType and id
 * together and then redraws; before it is called the adapter has no items.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;

import java.util.List;

public class SubjectAdaper extends RecyclerView.Adapter<SubjectHolder> {

    List<SubjectPackageBean> packageBeans;

    int showType;

    /**
     * Sent as the masterid parameter, and only when showType is 4.
     */
    int id;

    public void initData(List<SubjectPackageBean> packageBeans, int showType, int id) {
        this.showType = showType;
        this.packageBeans = packageBeans;
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_subject, parent, false);
        return new SubjectHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder,  int position) {
        holder.bindData(packageBeans.get(position), new OnClickCallBack() {
            @Override
            public void click() {
                // Only showType 3, 4 and 5 log anything. Type 3 takes the page name from the
                // hosting activity, so the context must be a BaseActivity for the cast to succeed;
                // type 5 uses a fixed page name; type 4 adds masterid.
                if (showType == 3) {
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder().event("click").element("purchase_vip_zhuanti").page(((BaseActivity) holder.itemView.getContext()).getPage()).addParameter("pkgid", packageBeans.get(position).getId() + "").create());
                } else if (showType == 5) {
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder().event("click").page("purchase").element("purchase_zhuanti").addParameter("pkgid", packageBeans.get(position).getId() + "").create());
                } else if (showType == 4){
                    BBAnalytics.submitEvent(holder.itemView.getContext(),AnalyticsEvent.builder().event("click").element("master_pkg").addParameter("pkgid", packageBeans.get(position).getId() + "").addParameter("masterid",id+"").create());

                }
            }
        });
        // simpleMode is applied after bindData, so it acts on the holder as just bound.
        if (showType == 5) {
            holder.simpleMode();
        }
    }

    @Override
    public int getItemCount() {
        return packageBeans == null ? 0 : packageBeans.size();
    }
}
