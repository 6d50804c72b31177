/*
 * Binds the home "newest" section: a header title, an optional subtitle with divider, a "more"
 * link, an ad image and a vertical list of newest entries through MainNewestAdapter. The
 * constructor sets up the views, the list, its divider decoration and the "more" tap, none of
 * which depend on bound data. bindBean then sets the text and visibility. When layout content
 * exists, it passes the ad to the base class's setAdv and the newest list to the adapter.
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
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.bean.main.NewestBean;
import com.dalrivio.bbbang.ui.NewestListActivity;
import com.dalrivio.bbbang.ui.adapter.MainNewestAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.view.RecycleViewDivider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class MainNewHolder extends MainBaseHolder {


    TextView tvMainItemTitle;
    TextView tvSubTitle;
    View viewDivider;

    TextView tvMore;
    ImageView home_live_img1;


    RoundAngleImageView ivAdv;
    MainNewestAdapter adaper;
    RecyclerView recycleMainRecommend;

    public MainNewHolder(@NonNull View itemView) {
        super(itemView);
        tvMainItemTitle = (TextView) itemView.findViewById(R.id.tv_main_item_title);
        ivAdv = (RoundAngleImageView) itemView.findViewById(R.id.iv_main_item_adv);
        tvSubTitle = (TextView) itemView.findViewById(R.id.tv_main_item_subtitle);
        viewDivider = itemView.findViewById(R.id.view_main_item_divider);
        tvMore = (TextView) itemView.findViewById(R.id.tv_main_item_more);
        home_live_img1 = (ImageView) itemView.findViewById(R.id.home_live_img1);
        // The "more" tap needs no bound data, so it is set once here. The cast requires the
        // context to be a BaseActivity.
        tvMore.setOnClickListener(v -> NewestListActivity.launch(itemView.getContext(),  ((BaseActivity) itemView.getContext()).getPage()));
        recycleMainRecommend = (RecyclerView) itemView.findViewById(R.id.recycle_main_default);
        adaper = new MainNewestAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleMainRecommend.setLayoutManager(linearLayoutManager);
        recycleMainRecommend.setAdapter(adaper);
        // Added in the constructor so each holder gets a single divider; adding it in bindBean
        // would stack one more decoration on every rebind.
        recycleMainRecommend.addItemDecoration(new RecycleViewDivider(itemView.getContext(), LinearLayoutManager.VERTICAL, 2, itemView.getContext().getResources().getColor(R.color.color_divider_e),16));
    }

    @Override
    public void bindBean(MainItemBean content) {
        tvMainItemTitle.setText(content.getLayoutTitle());
        if (!TextUtils.isEmpty(content.getLayoutSubTitle())) {
            viewDivider.setVisibility(View.VISIBLE);
            tvSubTitle.setText(content.getLayoutSubTitle());
        } else {
            // Hiding the divider and clearing the text keeps a recycled holder from showing an
            // earlier section's subtitle.
            viewDivider.setVisibility(View.GONE);
            tvSubTitle.setText("");
        }
        if (content.getIsMore() == 1) {
            tvMore.setVisibility(View.VISIBLE);
            home_live_img1.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.INVISIBLE);
            home_live_img1.setVisibility(View.INVISIBLE);
        }
        // The ad and the list are updated together, and only when layout content is present.
        if (content.getLayoutContent()!=null){
            List<NewestBean> newest = content.getLayoutContent().getNewest();
            setAdv(content.getLayoutContent().getAdv(),ivAdv,3,POSITION_NEWEST);
            adaper.upData(newest,0);
        }
    }

}
