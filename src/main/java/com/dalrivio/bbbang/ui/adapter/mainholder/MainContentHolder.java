/*
 * Binds one home-feed section header: a title, an optional subtitle with divider, and a "more"
 * link that opens the section's label page. The constructor looks up the views once and gives the
 * inner list a vertical LinearLayoutManager and a MainContentAdapter. bindBean then fills the
 * header from a MainItemBean each time the holder is bound or recycled. Tapping "more" logs a
 * click event carrying the bean's content id, then launches LabelInfoActivity.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.adapter.MainContentAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;

public class MainContentHolder extends MainBaseHolder {


    TextView tvMainItemTitle;
    TextView tvSubTitle;
    View viewDivider;

    TextView tvMore;
    ImageView home_live_img1;
    private MainContentAdapter adaper;
    private RecyclerView recycleMainRecommend;

    public MainContentHolder(@NonNull View itemView) {
        super(itemView);
        tvMainItemTitle = (TextView) itemView.findViewById(R.id.tv_main_item_title);
        tvSubTitle = (TextView) itemView.findViewById(R.id.tv_main_item_subtitle);
        viewDivider = itemView.findViewById(R.id.view_main_item_divider);
        tvMore = (TextView) itemView.findViewById(R.id.tv_main_item_more);
        home_live_img1 = (ImageView) itemView.findViewById(R.id.home_live_img1);
        recycleMainRecommend = (RecyclerView) itemView.findViewById(R.id.recycle_main_default);
        adaper = new MainContentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleMainRecommend.setLayoutManager(linearLayoutManager);
        recycleMainRecommend.setAdapter(adaper);
    }

    @Override
    public void bindBean(MainItemBean content) {
         // The listener is set on each bind rather than in the constructor because it captures
         // this bean's content id; a recycled holder replaces the old listener, so a tap never
         // opens the label page of a section bound earlier.
         tvMore.setOnClickListener(v -> {
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("home_fenleimore")
                    .addParameter("labelid",""+content.getContentId())
                    .create());
            // The cast requires the holder's context to be a BaseActivity; its page value is
            // passed on to the launched screen.
            LabelInfoActivity.launch(itemView.getContext(),content.getContentId(),((BaseActivity) itemView.getContext()).getPage());
        });
        tvMainItemTitle.setText(content.getLayoutTitle());
        if (!TextUtils.isEmpty(content.getLayoutSubTitle())) {
            viewDivider.setVisibility(View.VISIBLE);
            tvSubTitle.setText(content.getLayoutSubTitle());
        } else {
            viewDivider.setVisibility(View.GONE);
            // Clearing the text keeps a recycled holder from showing the subtitle of a section
            // bound earlier.
            tvSubTitle.setText("");
        }
        if (content.getIsMore() == 1) {
            tvMore.setVisibility(View.VISIBLE);
            home_live_img1.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the link's space, so the header row lays out the
            // same whether or not the link shows.
            tvMore.setVisibility(View.INVISIBLE);
            home_live_img1.setVisibility(View.INVISIBLE);
        }
        content.getLayoutContent();

    }


}
