package com.dalrivio.bbbang.utils;

import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.app.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Sets up an auto-playing image banner shaped width x height on the 375-wide design. Clicks are
 * left to the caller's own OnBannerListener. source names the calling screen; the banner itself
 * does not use it.
 */
public class BannerUtils {

    /** Told which page is showing, e.g. to move a dot indicator. */
    public interface PageSelectListen {
        void select(int position);
    }

    public static void setBanner(Banner banner, int width, int height, List<String> images, final PageSelectListen listen, String source) {
        ScreenSizeChange.changeBanner(banner, width, height);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        if (listen != null) {
            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    listen.select(position);
                }
            });
        }
        banner.start();
    }
}
