/*
 * Binds the home-page counselor section: a title, an optional subtitle with its divider, an
 * optional ad, and a counselor cover that opens CounselorActivity. The "more" link and the live
 * icon are always hidden. The ad and the cover are bound only when the item has layout content.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class CounselorHolder extends MainBaseHolder {
    TextView tvMainItemTitle,tvSubTitle,tvMore;
    RoundAngleImageView ivAdv;
    View viewDivider;
    ImageView home_live_img1;

    public CounselorHolder(View itemView) {
        super(itemView);
        tvMainItemTitle = itemView.findViewById(R.id.tv_main_item_title);
        tvSubTitle = itemView.findViewById(R.id.tv_main_item_subtitle);
        ivAdv = itemView.findViewById(R.id.iv_main_item_adv);
        viewDivider = itemView.findViewById(R.id.view_main_item_divider);
        tvMore = itemView.findViewById(R.id.tv_main_item_more);
        home_live_img1 = itemView.findViewById(R.id.home_live_img1);
        iv = itemView.findViewById(R.id.iv_main_item_img);
    }

    private RoundAngleImageView iv;
    @Override
    public void bindBean(MainItemBean mainItemBean) {
        tvMainItemTitle.setText(mainItemBean.getLayoutTitle());
        // With no subtitle the divider is GONE and the text is cleared, so a recycled holder does
        // not keep an earlier subtitle.
        if (!TextUtils.isEmpty(mainItemBean.getLayoutSubTitle())) {
            viewDivider.setVisibility(View.VISIBLE);
            tvSubTitle.setText(mainItemBean.getLayoutSubTitle());
        } else {
            viewDivider.setVisibility(View.GONE);
            tvSubTitle.setText("");
        }
        tvMore.setVisibility(View.INVISIBLE);

        home_live_img1.setVisibility(View.INVISIBLE);
        if(mainItemBean.getLayoutContent()!=null){
            // POSITION_COUNSELOR is 4, so clicks report channel source 11122 + 6 = 11128.
            setAdv(mainItemBean.getLayoutContent().getAdv(), ivAdv,4, POSITION_COUNSELOR);

            // The cover is loaded with Glider.loadInside and R.mipmap.imgload4. Clicking it
            // launches CounselorActivity with the current page name, which requires the context to
            // be a BaseActivity.
            Glider.loadInside(itemView.getContext(), iv, mainItemBean.getLayoutContent().getCounselorCover(), R.mipmap.imgload4);
            iv.setOnClickListener(v -> CounselorActivity.launch(itemView.getContext(), ((BaseActivity) itemView.getContext()).getPage()));
        }

    }
}
