/*
 * Shows a titled section whose nested vertical list of member courses is rendered by a
 * CourseAdaper created once in the constructor. For a null or empty list, bindData returns false
 * and changes nothing. Otherwise it sets the membership prompt, the more link, the title and the
 * adapter data, and returns true, so the caller can tell whether the section was filled. pageType
 * selects which analytics events fire and which id reaches the adapter.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.BBylListActivity;
import com.dalrivio.bbbang.ui.adapter.CourseAdaper;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberCourseHolder extends RecyclerView.ViewHolder {
    private TextView tvMainItemTitle;
    private TextView tvSubTitle;
    private TextView tvMore;
    private TextView tvRightVip;
    private RecyclerView recycleMainRecommend;
    private CourseAdaper adaper;

    public MemberCourseHolder(View view) {
        super(view);
        tvMainItemTitle = view.findViewById(R.id.tv_main_item_title);
        tvSubTitle = view.findViewById(R.id.tv_main_item_subtitle);
        tvMore = view.findViewById(R.id.tv_clickmore);
        tvSubTitle.setVisibility(View.INVISIBLE);
        tvRightVip = view.findViewById(R.id.tv_main_item_more);
        recycleMainRecommend = view.findViewById(R.id.recycle_main_default);
        adaper = new CourseAdaper();
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleMainRecommend.setLayoutManager(manager);
        recycleMainRecommend.setAdapter(adaper);
    }

    public boolean bindData(List<MemberCourseBean> list, String title, int packageId, int masterId, int pageType) {
        if (list == null || list.size() == 0) {
            return false;
        }
        // Membership is read from the stored user info on each bind, and only 1 counts. Membership
        // alone decides whether the prompt shows.
        boolean isMember = SPManager.getUserInfo().getIsMember() == 1;

        if (isMember) {
            tvRightVip.setVisibility(View.GONE);
        } else {
            tvRightVip.setVisibility(View.VISIBLE);
            tvRightVip.setText("开通会员全部免费");
            // pageType 4 logs masterid and pageType 2 logs tagid, both filled from packageId. The
            // tap then opens MainActivity and posts GoMainEvent(6) on the default EventBus.
            tvRightVip.setOnClickListener(v -> {
                if (pageType == 4) {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("master_dtl_vip").addParameter("masterid", packageId + "").create());

                } else if (pageType == 2) {

                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("tags_dtl_vip").addParameter("tagid", packageId + "").create());
                }
                MainActivity.launch("", itemView.getContext(), "");
                EventBus.getDefault().post(new GoMainEvent(6));
            });
        }

        tvMore.setVisibility(View.VISIBLE);
        // Only pageType 3 logs the more click. Every tap opens BBylListActivity with packageId and
        // masterId, and the context must be a BaseActivity to supply the page.
        tvMore.setOnClickListener(v -> {
            if (pageType == 3) {
                BBAnalytics.submitEvent(v.getContext(), AnalyticsEvent.builder().event("click").element("purchase_vip_course_more").page("vip").create());

            }
            BBylListActivity.launch(itemView.getContext(), packageId, masterId, ((BaseActivity) itemView.getContext()).getPage());
        });


        tvMainItemTitle.setText(title);
        // Example: pageType 2 with packageId 10 and masterId 3 passes 3 to the adapter. pageType 4
        // passes 10, and any other pageType passes 0.
        if (pageType == 2) {
            adaper.initData(list, pageType, masterId);

        } else if (pageType == 4) {
            adaper.initData(list, pageType, packageId);
        } else {
            adaper.initData(list, pageType, 0);
        }
        return true;
    }
}
