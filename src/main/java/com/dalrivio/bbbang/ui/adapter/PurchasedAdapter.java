/*
 * Builds the purchased-content screen as a short list of sections, one row for each non-empty list
 * in a PurchasedBean. upData decides which sections exist and in what order by filling listType
 * with view-type constants. getItemCount and getItemViewType read that list, onCreateViewHolder
 * turns each constant into a section holder over the same layout, and onBindViewHolder picks the
 * section's data by the holder's class. Until upData reaches a bean with data, listType stays null
 * and the count stays zero.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.ui.adapter.holder.CampPackageHolder;
import com.dalrivio.bbbang.ui.adapter.holder.CounselorHolder;
import com.dalrivio.bbbang.ui.adapter.holder.GiftPackageHolder;
import com.dalrivio.bbbang.ui.adapter.holder.RecommendHolder;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectPackageHolder;

import java.util.ArrayList;
import java.util.List;

public class PurchasedAdapter extends RecyclerView.Adapter {

    /**
     * Row view types; each constant maps to exactly one holder class in onCreateViewHolder.
     */
    public final static int SUBJECT = 0;
    public final static int TRAIN = 1;
    public final static int GIFTPACKAGE = 2;
    public final static int RECOMMEND = 3;
    public final static int ADVISER = 4;

    /**
     * Section order for the current bean; null until upData reaches a bean with data.
     */
    List<Integer> listType;
    private PurchasedBean bean;
    private Activity context;

    public PurchasedAdapter(Activity context) {
        this.context = context;
    }

    public void upData(PurchasedBean bean) {
        this.bean = bean;

        // With no data the method returns before rebuilding, so listType and the rows shown stay
        // as the previous call left them.
        if (bean.getData() == null) {
            return;
        }
        // Sections are appended in this fixed order: gift, subject, camp, counselor, recommend.
        // For example, if only the subject and recommend lists have items, listType becomes
        // [SUBJECT, RECOMMEND] and two rows are shown.
        listType = new ArrayList<>();
        if (isShowList(bean.getData().getJoin_bang_package())){
            listType.add(GIFTPACKAGE);
        }

        if (isShowList(bean.getData().getSubject_package())) {
            listType.add(SUBJECT);
        }

        if (isShowList(bean.getData().getCamp_package())) {
            listType.add(TRAIN);
        }

        if (isShowList(bean.getData().getCounselor_list())) {
            listType.add(ADVISER);
        }

        if (isShowList(bean.getData().getRecord_packge())){
            listType.add(RECOMMEND);
        }

        notifyDataSetChanged();
    }

    /**
     * Null and empty are treated alike, so a section appears only when it has at least one item.
     */
    private boolean isShowList(List list){
        return list != null && list.size() != 0;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SUBJECT:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new SubjectPackageHolder(inflate);
            case TRAIN:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new CampPackageHolder(inflate);
            case GIFTPACKAGE:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new GiftPackageHolder(inflate);
            case RECOMMEND:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new RecommendHolder(inflate);
            case ADVISER:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new CounselorHolder(inflate);
                default:
                    return null;

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // The section is chosen from the holder's class, not from position. Each holder gets its
        // whole list, a fixed title string and the number 5, and the last two also get the
        // Activity.
        if (holder instanceof SubjectPackageHolder) {
            ((SubjectPackageHolder) holder).bindData(bean.getData().getSubject_package(), "专题课", 5, bean.getData().getSubject_count());
        } else if (holder instanceof CampPackageHolder) {
            ((CampPackageHolder) holder).bindData(bean.getData().getCamp_package(), "训练营", 5);
        } else if (holder instanceof GiftPackageHolder) {
            ((GiftPackageHolder) holder).bindData(bean.getData().getJoin_bang_package(), "新人礼包", 5);
        } else if (holder instanceof RecommendHolder) {
            ((RecommendHolder) holder).bindData(bean.getData().getRecord_packge(), "为你推荐", 5, context);
        } else if (holder instanceof CounselorHolder) {

            ((CounselorHolder) holder).bindData(bean.getData().getCounselor_list(), "私人顾问", 5, context);
        }
    }

    @Override
    public int getItemCount() {
        return listType == null ? 0 : listType.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listType.get(position);
    }
}
