/*
 * A home-page section holder that shows a title, an optional "join membership" link and a nested
 * vertical list of subject packages. The constructor hides the subtitle, sets a default title from
 * resources and attaches one SubjectAdaper that is reused across bindings. bindData then sets the
 * link, replaces the title, and hands the list, type and id to that adapter.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.adapter.SubjectAdaper;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description：推荐x holder
 */
public class SubjectPackageHolder extends RecyclerView.ViewHolder{

    private TextView tvMainItemTitle;
    private  TextView tvRightVip;
    private RecyclerView recycleMainRecommend;
    private SubjectAdaper adaper;

    public SubjectPackageHolder(View itemView) {
        super(itemView);
        tvMainItemTitle = itemView.findViewById(R.id.tv_main_item_title);
        itemView.findViewById(R.id.tv_main_item_subtitle).setVisibility(View.INVISIBLE);
        tvMainItemTitle.setText(itemView.getContext().getResources().getText(R.string.main_title_4));
        tvRightVip = itemView.findViewById(R.id.tv_main_item_more);
        recycleMainRecommend = itemView.findViewById(R.id.recycle_main_default);
        adaper = new SubjectAdaper();
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainRecommend.setLayoutManager(manager);
        recycleMainRecommend.setAdapter(adaper);
    }

    /**
     * This delegates with id 0, so any analytics events fired by the link carry "0" as their id
     * parameter.
     */
    public void bindData(List<SubjectPackageBean> list, String title, int type) {
        bindData(list, title, type, 0);
    }

    public void bindData(List<SubjectPackageBean> list, String title, int type, int id) {
        // A null or empty list returns before anything is touched, so a recycled holder keeps its
        // previous title, link and list.
        if (list == null || list.size() == 0) return;
        // The link shows only when the stored user is not a member (getIsMember() != 1) and the
        // section type is not 5.
        if (SPManager.getUserInfo().getIsMember() != 1 && type != 5){
            tvRightVip.setVisibility(View.VISIBLE);
            tvRightVip.setText("开通会员全部免费");
            tvRightVip.setOnClickListener(view -> {
                // Only types 4 and 2 report a click event, with the id sent as "masterid" or
                // "tagid" respectively. All types then continue to the navigation below.
                if (type == 4)
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("master_dtl_zhuanti_vip")
                            .addParameter("masterid",id+"")
                            .create());
                if (type == 2)
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("tags_dtl_zhuanti_vip")
                            .addParameter("tagid", id + "")
                            .create());
                // MainActivity is launched first, and then a GoMainEvent(6) is posted on the
                // default EventBus for its subscribers.
                MainActivity.launch("", itemView.getContext(), "");
                EventBus.getDefault().post(new GoMainEvent(6));
            });
        }else {
            tvRightVip.setVisibility(View.GONE);
        }
        tvMainItemTitle.setText(title);
        // Type 5 hides the title. None of the code in this holder sets it back to visible.
        if (type == 5)
            tvMainItemTitle.setVisibility(View.GONE);
        adaper.initData(list,type,id);
    }


}
