/*
 * Shows the home-page top banner carousel. The constructor sets the size, a Glide image loader and
 * a 2000 ms auto-play delay once. bindData then maps each banner bean to its image URL, installs a
 * click listener that reports the tap and dispatches it through Lazy.onBannerOrPosterClick, and
 * starts the carousel.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.GlideImageLoader;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeBannerBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainBannerHolder extends RecyclerView.ViewHolder {
    Banner banner;

    public MainBannerHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner_main_top);
        ScreenSizeChange.changeBanner(banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);

    }

    public void bindData(List<HomeBannerBean.DataBean.LayoutContentBean.BannersBean> bannerData) {
        // A null list returns before touching the banner, so the banner keeps whatever it showed
        // before.
        if (bannerData == null) return;
        List<String> urls = new ArrayList<>();
        // URLs are added in list order, so the position the click listener receives indexes the
        // same bean in bannerData.
        for (int i = 0; i < bannerData.size(); i++) {
            urls.add(bannerData.get(i).getImg());
        }
        banner.setImages(urls);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Requires the item view's context to be a BaseActivity; its page name tags the
                // analytics event.
                String page = ((BaseActivity) itemView.getContext()).getPage();

                UmengHelper.event6("banner", "" + bannerData.get(position).getId(), "" + position);

                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("home_banner").page(page)
                        .addParameter("bannerid", "" + bannerData.get(position).getId())
                        .addParameter("index", "" + position)
                        .create());
                // Passes "banner" as the source name and 0 as the last argument, where the home ad
                // views pass a computed channel source instead.
                Lazy.onBannerOrPosterClick(itemView.getContext(),
                        bannerData.get(position).getType(),
                        bannerData.get(position).getParam(),
                        bannerData.get(position).getSubtype(), "banner",
                        bannerData.get(position).getShare_title(),
                        bannerData.get(position).getShare_desc(),
                        bannerData.get(position).getShare_img(),
                        0);
            }
        });
        banner.start();
    }

    /**
     * 渠道号：在 source 上加 60 的偏移量
     */
    private int getChannelSource(int source) {
        return source + 60;
    }
}
