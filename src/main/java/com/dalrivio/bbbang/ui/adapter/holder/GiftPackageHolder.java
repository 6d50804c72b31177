/*
 * Shows a titled section whose nested vertical list of gift packages is rendered by a
 * GiftPackgeAdaper created once in the constructor. bindData fills the section and shows a
 * membership prompt to non-members. The four-argument form does the work, and the three-argument
 * form passes a subtype of 0. The class is marked deprecated.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.GiftPackgeBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.adapter.GiftPackgeAdaper;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class GiftPackageHolder extends RecyclerView.ViewHolder {
    private TextView tvMainItemTitle;
    private TextView tvRightVip;
    private RecyclerView recycleMainRecommend;
    private GiftPackgeAdaper adaper;

    public GiftPackageHolder(View view) {
        super(view);
        tvMainItemTitle = view.findViewById(R.id.tv_main_item_title);
        view.findViewById(R.id.tv_main_item_subtitle).setVisibility(View.INVISIBLE);
        // This resource title is only a default; each non-empty bind replaces it with the title
        // argument.
        tvMainItemTitle.setText(view.getContext().getResources().getText(R.string.main_title_5));
        tvRightVip = view.findViewById(R.id.tv_main_item_more);
        recycleMainRecommend = view.findViewById(R.id.recycle_main_default);
        adaper = new GiftPackgeAdaper();
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleMainRecommend.setLayoutManager(manager);
        recycleMainRecommend.setAdapter(adaper);
    }

    public void bindData(List<GiftPackgeBean> list, String title, int type) {
        bindData(list, title, type, 0);

    }

    public void bindData(List<GiftPackgeBean> list, String title, int type, int subtypeId) {
        // A null or empty list returns before anything changes, so a recycled holder keeps its
        // previous title, prompt and rows.
        if (list == null || list.size() == 0) {
            return;
        }
        // Membership is read from the stored user info on each bind, and only the value 1 counts
        // as a member.
        boolean isMember = SPManager.getUserInfo().getIsMember() == 1;

        // Members and type 5 get no prompt. The old listener stays attached, but a GONE view
        // cannot be tapped.
        if (isMember || type == 5) {
            tvRightVip.setVisibility(View.GONE);
        } else {
            tvRightVip.setVisibility(View.VISIBLE);
            tvRightVip.setText("开通会员全部免费");
            tvRightVip.setOnClickListener(v -> {
                // Only types 4 and 2 log an event, both carrying subtypeId, under masterid and
                // tagid respectively. Other types go straight to navigation.
                if (type == 4) {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("master_dtl_zhuanti_vip").addParameter("masterid", subtypeId + "").create());
                } else if (type == 2) {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("tags_dtl_zhuanti_vip").addParameter("tagid", subtypeId + "").create());
                }
                // After MainActivity is started, GoMainEvent(6) is posted on the default EventBus
                // for its subscribers.
                MainActivity.launch("", itemView.getContext(), "");
                EventBus.getDefault().post(new GoMainEvent(6));
            });
        }
        tvMainItemTitle.setText(title);
        adaper.initData(list, type, subtypeId);
    }
}
