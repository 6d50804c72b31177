/*
 * Drives an auto-playing image banner inside a RecyclerView row. The constructor sets its size,
 * image loader, delay and autoplay once, and bindData supplies the images and a click handler. A
 * click logs an analytics event whose element and page depend on the banner type. It then hands
 * the clicked entry's routing and share fields to Lazy.onBannerOrPosterClick, together with a
 * channel source derived from the position.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.GlideImageLoader;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BannerBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends RecyclerView.ViewHolder {
    Banner banner;
    List<BannerBean> bannerData;

    public BannerHolder(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner_main_top);
        ScreenSizeChange.changeBanner(banner);
        // These settings are applied once per holder, so rebinding only swaps the images and the
        // listener; slides change every 2000 milliseconds.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);

    }

    public void bindData(List<BannerBean> data, final int bannerType) {
        // Null data leaves the banner with the images and listener from its last binding.
        if (data == null) {
            return;
        }
        this.bannerData = data;
        // Image URLs are collected in list order, so a click position indexes straight back into
        // data.
        List<String> imgData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            imgData.add(data.get(i).getImg());
        }

        banner.setImages(imgData);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String page = ((BaseActivity) BannerHolder.this.itemView.getContext()).getPage();
                // Element and page by type: 0 gives home_banner, 2 gives tags_dtlbanner, and 3
                // gives vip_banner on the vip page. Any other type sends an empty element with the
                // host page.
                String element = "";
                if (bannerType == 0) {
                    element = "home_banner";
                } else if (bannerType == 2) {
                    element = "tags_dtlbanner";
                } else if (bannerType == 3) {
                    page = "vip";
                    element = "vip_banner";
                }

                BBAnalytics.submitEvent(BannerHolder.this.itemView.getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element(element)
                        .page(page)
                        .addParameter("bannerid", data.get(position).getId() + "")
                        .addParameter("index", position + "")
                        .create());
                // Types 0 and 2 route with their element; any other type keeps "vip_banner".
                Lazy.onBannerOrPosterClick(itemView.getContext(), data.get(position).getType(), data.get(position).getParam(), data.get(position).getSubtype(),
                        bannerType == 0 || bannerType == 2 ? element : "vip_banner", data.get(position).getShare_title(), data.get(position).getShare_desc(), data.get(position).getShare_img(), getChannelSource(position));
            }
        });
        // start is called after the images and listener are set, so the banner plays with the new
        // data.
        banner.start();
    }

    /**
     * Positions 0 to 5 map to the consecutive codes 11119 to 11124; for example, position 3 gives
     * 11122. Position 6 and beyond give 0.
     */
    private int getChannelSource(int position) {
        switch (position) {
            case 0:
                return 11119;
            case 1:
                return 11120;
            case 2:
                return 11121;
            case 3:
                return 11122;
            case 4:
                return 11123;
            case 5:
                return 11124;
            default:
                return 0;

        }
    }
}
