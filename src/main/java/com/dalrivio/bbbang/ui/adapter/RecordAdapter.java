/*
 * Lists recommended packages as subject cards or training-camp cards, chosen from each item's
 * show_in value, and logs an analytics click event when a card reports a click. upData supplies
 * both the list and the Context the events are sent with; until it is called the adapter reports
 * zero items.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.user.RecordPackgeBean;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.adapter.holder.TrainCampHolder;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {
    public final static int SUBJECT = 0;
    public final static int TRAIN = 1;


    private List<RecordPackgeBean> bean;
    private Context context;



    /**
     * The list and context are stored before the empty check, so getItemCount reflects even a null
     * or empty list, but only a non-empty one triggers notifyDataSetChanged.
     */
    public void upData(List<RecordPackgeBean> bean,Context context) {
        this.bean = bean;
        this.context = context;
        if (bean == null || bean.size() == 0) {
            return;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        switch (viewType) {
            case SUBJECT:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_subject, parent, false);
                return new SubjectHolder(inflate);
            case TRAIN:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_train, parent, false);
                return new TrainCampHolder(inflate);
            default:
                return null;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (bean == null || bean.size() == 0) {
            return;
        }
        // Each card's callback looks up bean.get(position) at click time, so it reports the id of
        // the item at that position in the list held then. Subject and camp cards log under
        // different element names.
        if (holder instanceof SubjectHolder) {
            ((SubjectHolder) holder).bindData(bean.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click").element("my_bought_recommend").addParameter("pkgid",bean.get(position).getId()+"").create());
                }
            });
        } else if (holder instanceof TrainCampHolder) {
            ((TrainCampHolder) holder).bindData(bean.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click").element("purchase_tuijian_pkg").addParameter("pkgid",bean.get(position).getId()+"").create());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bean == null ? 0 : bean.size();
    }

    /**
     * show_in 2 selects the camp card; 6 and every other value fall back to the subject card.
     */
    @Override
    public int getItemViewType(int position) {
        if (bean.get(position).getShow_in() == 2) {
            return TRAIN;
        } else if (bean.get(position).getShow_in() == 6) {
            return SUBJECT;
        }
        return SUBJECT;
    }
}
