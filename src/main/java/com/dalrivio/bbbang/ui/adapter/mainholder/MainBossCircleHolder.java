/*
 * Binds a home section with a title, an optional ad and a horizontal list filled by BossAdaper.
 * The adapter and the horizontal layout manager are created once in the constructor and reused on
 * every bind.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.ui.adapter.BossAdaper;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class MainBossCircleHolder extends MainBaseHolder {
    TextView tvMainItemTitle;
    RoundAngleImageView ivAdv;
    RecyclerView recycleMainRecommend;
    BossAdaper adaper;
    public MainBossCircleHolder(View itemView) {
        super(itemView);
        tvMainItemTitle = itemView.findViewById(R.id.tv_main_item_title);
        // The string-resource title is only a default; bindBean replaces it with the layout title.
        tvMainItemTitle.setText(itemView.getContext().getResources().getText(R.string.main_title_3));
        ivAdv = itemView.findViewById(R.id.iv_main_item_adv);
        // The "more" link is hidden once here, and this holder never shows it again.
        itemView.findViewById(R.id.tv_main_item_more).setVisibility(View.INVISIBLE);
        recycleMainRecommend = itemView.findViewById(R.id.recycle_main_default);
        adaper = new BossAdaper();
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleMainRecommend.setLayoutManager(manager);
        recycleMainRecommend.setAdapter(adaper);
    }

    @Override
    public void bindBean(MainItemBean mainItemBean) {
        tvMainItemTitle.setText(mainItemBean.getLayoutTitle());

        if(mainItemBean.getLayoutContent()!=null){
            // POSITION_BGGA is 6, so ad clicks report channel source 11124 + 6 = 11130.
            setAdv(mainItemBean.getLayoutContent().getAdv(),ivAdv,6, POSITION_BGGA);
            // initData is reached only for a non-empty list, so a null or empty list makes no call
            // to the adapter.
            if(mainItemBean.getLayoutContent().getBigga()!=null && mainItemBean.getLayoutContent().getBigga().size()>0){
                adaper.initData(mainItemBean.getLayoutContent().getBigga());
            }
        }
    }
}
