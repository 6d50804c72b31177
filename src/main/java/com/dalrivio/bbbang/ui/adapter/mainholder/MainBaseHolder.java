/*
 * Base class for home-page section holders. Subclasses implement bindBean, and two setAdv
 * overloads bind an optional ad image whose click logs a "home_adv" event and dispatches through
 * Lazy.onBannerOrPosterClick. The POSITION_ constants identify home sections and select the
 * channel source sent with that click.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.bean.main.MainAdvBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public abstract class MainBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Section ids passed as page_name to setAdv: 1 to 7 map to a channel source, while 8 maps to
     * 0.
     */
    public static final int POSITION_LABEL = 1;
    public static final int POSITION_HELP = 2;
    public static final int POSITION_NEWEST = 3;
    public static final int POSITION_COUNSELOR = 4;
    public static final int POSITION_RECOMMEND = 5;
    public static final int POSITION_BGGA = 6;
    public static final int POSITION_FULILIVE = 7;
    public static final int POSITION_CONTENT = 8;


    protected MainBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindBean(MainItemBean mainItemBean);

    /**
     * Hides the ad view when the bean is null or its image is empty; otherwise shows it, sizes it
     * with 345 and 100, and loads the image. position is sent only as the "position" analytics
     * parameter, and page_name only picks the channel source. The click needs a BaseActivity
     * context for its page name.
     */
    public void setAdv(MainAdvBean advImg, RoundAngleImageView iv, int position, int page_name) {
        if (advImg == null) {
            iv.setVisibility(View.GONE);
            return;
        }
        if(TextUtils.isEmpty(advImg.getImg())) {
            iv.setVisibility(View.GONE);
            return;
        }
        iv.setVisibility(View.VISIBLE);
        ScreenSizeChange.change(iv, 345, 100);
        Glider.loadCrop(itemView.getContext(), iv, advImg.getImg());
        iv.setOnClickListener(v -> {
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("home_adv")
                    .addParameter("adv", "" + advImg.getId())
                    .addParameter("position", "" + position)
                    .addParameter("labelid", "").create());
            Lazy.onBannerOrPosterClick(itemView.getContext(), advImg.getParamType(), advImg.getParam(),
                    0, ((BaseActivity) itemView.getContext()).getPage(),
                    advImg.getShareTitle(), advImg.getShareDesc(),
                    advImg.getShareImg(),getChannelSource(page_name));
        });
    }

    /**
     * Works like the overload above, except that the width and height passed to
     * ScreenSizeChange.change come from the caller rather than being fixed at 345 and 100.
     */
    public void setAdv(MainAdvBean advImg, RoundAngleImageView iv, int position, int page_name, int w, int h) {
        if (advImg == null) {
            iv.setVisibility(View.GONE);
            return;
        }
        if(TextUtils.isEmpty(advImg.getImg())) {
            iv.setVisibility(View.GONE);
            return;
        }
        iv.setVisibility(View.VISIBLE);
        ScreenSizeChange.change(iv, w, h);
        Glider.loadCrop(itemView.getContext(), iv, advImg.getImg());
        iv.setOnClickListener(v -> {
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("home_adv")
                    .addParameter("adv", "" + advImg.getId())
                    .addParameter("position", "" + position)
                    .addParameter("labelid", "").create());
            Lazy.onBannerOrPosterClick(itemView.getContext(), advImg.getParamType(), advImg.getParam(),
                    0, ((BaseActivity) itemView.getContext()).getPage(),
                    advImg.getShareTitle(), advImg.getShareDesc(),
                    advImg.getShareImg(),getChannelSource(page_name));
        });
    }

    /**
     * 根据首页的栏目，对应相关的渠道号
     */
    private int getChannelSource(int page_name) {
        // Each of sections 1 to 7 gets its base value plus 6; for example, POSITION_LABEL gives
        // 11119 + 6 = 11125. POSITION_CONTENT and any unknown id fall through to 0.
        switch (page_name) {
            case POSITION_LABEL:
                return 11119 + 6;
            case POSITION_HELP:
                return 11120 + 6;
            case POSITION_NEWEST:
                return 11121 + 6;
            case POSITION_COUNSELOR:
                return 11122 + 6;
            case POSITION_RECOMMEND:
                return 11123 + 6;
            case POSITION_BGGA:
                return 11124 + 6;
            case POSITION_FULILIVE:
                return 11125 + 6;
            case POSITION_CONTENT:
            default:
                return 0;
        }
    }
}
