/*
 * Binds the home block that pairs a live card with a welfare card, plus an ad image. Tap handlers
 * for both card images are set once in the constructor because they need no bound data; each logs
 * a click event and opens the live list or the welfare list. bindBean hides the whole item when
 * there is no layout content. Otherwise it shows the item, passes the ad to setAdv and, when the
 * content list has exactly two entries, routes each entry by its type to one of the two cards.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.bean.main.MainItemContentBean;
import com.dalrivio.bbbang.ui.WelfareListActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.view.RoundAngleImageView;

//直播和福利
public class MainWALHolder extends MainBaseHolder {

    TextView tvOne;
    TextView tvOneSubtitle;
    RoundAngleImageView ivOne;
    RoundAngleImageView ivAdv;
    TextView tvTwo;
    TextView tvTwoSubtitle;
    RoundAngleImageView ivTwo;

    public MainWALHolder(@NonNull View itemView) {
        super(itemView);
        tvOne = (TextView) itemView.findViewById(R.id.tv_item_main_wal_livetitle);
        tvOneSubtitle = (TextView) itemView.findViewById(R.id.tv_item_main_wal_livesubtitle);
        ivOne = (RoundAngleImageView) itemView.findViewById(R.id.iv_item_main_wal_live);

        ivAdv = (RoundAngleImageView) itemView.findViewById(R.id.iv_main_item_adv);

        tvTwo = (TextView) itemView.findViewById(R.id.tv_item_main_wal_fltitle);
        tvTwoSubtitle = (TextView) itemView.findViewById(R.id.tv_item_main_wal_flsubtitle);
        ivTwo = (RoundAngleImageView) itemView.findViewById(R.id.iv_item_main_wal_fl);

        // The welfare image logs a "home_welfare" click, then opens WelfareListActivity. The cast
        // requires the context to be a BaseActivity.
        ivTwo.setOnClickListener(v -> {
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("home_welfare")
                    .create());
            WelfareListActivity.launch(itemView.getContext(),((BaseActivity) itemView.getContext()).getPage());
        });
        // The live image always sends an empty live id, because no bound entry is captured here.
        ivOne.setOnClickListener(v -> {
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("home_livedtl")
                    .addParameter("liveid", "")
                    .create());
            LiveRecycleActivity.lunch(itemView.getContext(), ((BaseActivity) itemView.getContext()).getPage());
        });
    }

    @Override
    public void bindBean(MainItemBean content) {
if (content .getLayoutContent()!=null){
        setAdv(content.getLayoutContent().getAdv(),ivAdv,7,POSITION_FULILIVE);
    // Set back to VISIBLE because a recycled holder may have been hidden by an earlier bind.
    itemView.setVisibility(View.VISIBLE);
    // A list of any size other than two leaves the text of both cards as it was.
    if (content.getLayoutContent().getList() != null&&content.getLayoutContent().getList().size()==2) {

        for (int i = 0; i <content. getLayoutContent().getList().size() ; i++) {
            // An entry of type "ware" fills the welfare card and any other type fills the live
            // card. For example, [live, ware] calls setLive then setWare, while two non-ware
            // entries both go to setLive and the second one wins.
            if(content. getLayoutContent().getList().get(i).getType().equals("ware")){
                setWare(content. getLayoutContent().getList().get(i));
            }else {
                setLive(content. getLayoutContent().getList().get(i));
            }
        }
    }}else {
    // With no layout content the whole item is hidden, and the ad and cards are not touched.
    itemView.setVisibility(View.GONE);
    }    }
    public void setLive(MainItemContentBean. ListBean livebean){
        tvOne.setText(livebean.getName());
        tvOneSubtitle.setText(livebean.getSubtitle());
    }
    public void setWare(MainItemContentBean. ListBean warebean){
        tvTwo.setText(warebean.getName());
        tvTwoSubtitle.setText(warebean.getSubtitle());
    }
}
