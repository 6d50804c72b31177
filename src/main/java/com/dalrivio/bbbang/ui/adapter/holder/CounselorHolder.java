/*
 * Shows a section of recommended counselors as a vertical nested list, with a title and a hidden
 * subtitle. bindData only forwards to bindata. bindata sets the title and hands the list, show
 * type and activity to the single CounselorAdaper created with the holder.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CounselorRecoBean;
import com.dalrivio.bbbang.ui.user.purchased.adapter.CounselorAdaper;

import java.util.List;

public class CounselorHolder extends RecyclerView.ViewHolder {

    private TextView tvMainItemTitle;
    private TextView tvRightVip;
    private RecyclerView recycleMainRecommend;
    private CounselorAdaper adaper;

    public CounselorHolder(View itemView) {
        super(itemView);
        tvMainItemTitle = (TextView) itemView.findViewById(R.id.tv_main_item_title);
        View subtitleTv = itemView.findViewById(R.id.tv_main_item_subtitle);
        // INVISIBLE keeps the space the subtitle takes up in the layout, unlike GONE.
        subtitleTv.setVisibility(View.INVISIBLE);
        // Default title from resources, shown until a bind with data replaces it.
        tvMainItemTitle.setText(itemView.getContext().getResources().getText(R.string.main_title_6));

        tvRightVip = (TextView) itemView.findViewById(R.id.tv_main_item_more);
        recycleMainRecommend = (RecyclerView) itemView.findViewById(R.id.recycle_main_default);
        adaper = new CounselorAdaper();
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainRecommend.setLayoutManager(layoutManager);
        recycleMainRecommend.setAdapter(adaper);
    }

    public void bindData(List<CounselorRecoBean> beanList, String title, int showType, Activity activity) {
        bindata(beanList, title, showType, activity);
    }

    public void bindata(List<CounselorRecoBean> beanList, String title, int showType, Activity activity) {
        // Null or empty input leaves the title, the right-side view and the nested list unchanged.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        // The right-side view is hidden only here, so it stays visible until a non-empty list is
        // bound.
        tvRightVip.setVisibility(View.GONE);

        tvMainItemTitle.setText(title);
        adaper.initData(beanList, showType, activity);
    }
}
