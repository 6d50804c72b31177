/*
 * Hosts a titled section whose body is a nested single-column grid of training camp packages, with
 * the more link hidden. One TrainCampAdaper is created per holder, and each bindData call replaces
 * its list, show type and id.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.ui.adapter.TrainCampAdaper;

import java.util.List;

public class CampPackageHolder extends RecyclerView.ViewHolder {

    private TextView tvMainItemTitle;
    private TextView tvMore;
    private RecyclerView recycleMainRecommend;
    private TrainCampAdaper adaper;

    public CampPackageHolder(View itemView) {
        super(itemView);
        tvMainItemTitle = (TextView) itemView.findViewById(R.id.tv_main_item_title);
        tvMore = (TextView) itemView.findViewById(R.id.tv_main_item_more);
        // The more link is hidden once here, and no bind ever shows it again.
        tvMore.setVisibility(View.GONE);
        recycleMainRecommend = (RecyclerView) itemView.findViewById(R.id.recycle_main_default);
        adaper = new TrainCampAdaper();
        recycleMainRecommend.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
        recycleMainRecommend.setAdapter(adaper);
    }

    public void bindData(List<CampPackageBean> campPackageBeans, String title, int showType) {
        // Binding without an id passes 0, and the nested adapter reads the id only in show type 4.
        bindData(campPackageBeans, title, showType, 0);
    }

    public void bindData(List<CampPackageBean> campPackageBeans, String title, int showType, int id) {
        // A null or empty list returns early, so a recycled holder keeps its previous title and
        // packages.
        if (campPackageBeans == null || campPackageBeans.size() == 0) {
            return;
        }
        tvMainItemTitle.setText(title);
        adaper.initData(campPackageBeans, showType, id);
    }
}
