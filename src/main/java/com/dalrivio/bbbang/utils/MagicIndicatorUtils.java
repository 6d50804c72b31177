/*
 * Builds a MagicIndicator tab strip for a ViewPager. A CommonNavigator gets an adapter that makes
 * one TextView title per string and one line indicator, and is then attached to the indicator and
 * bound to the pager. Title styles change only through each title's selected and deselected
 * callbacks, which the pager drives through ViewPagerHelper.bind. Taps go the other way, by
 * setting the pager's current item. The calls at the end must run in order: set the navigator,
 * bind the pager, then select the current page.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

/**
 * The app's text tab strip over a ViewPager: the selected title is bold, dark and selectedSize sp,
 * the others grey and normalSize sp, with a short pink line under the selected one. Tapping a
 * title switches the pager. page names the calling screen; the strip itself does not use it.
 */
public class MagicIndicatorUtils {

    public static void setMagicIndicator(Context context, final List<String> titles, final MagicIndicator magicIndicator,
                                         final ViewPager viewPager, final int selectedSize, final int normalSize, String page) {
        CommonNavigator navigator = new CommonNavigator(context);
        // With four titles or fewer the strip is in adjust mode and shares its width among the
        // titles. With five or more, each title keeps its own width and the strip scrolls.
        navigator.setAdjustMode(titles.size() <= 4);
        // While the strip scrolls, the selected title is brought to 65% of the strip's width
        // rather than to its centre.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                final TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                int padding = UIUtil.dip2px(context, 10);
                tv.setPadding(padding, 0, padding, 0);
                tv.setText(titles.get(index));
                // Every title starts in the deselected grey style. Only the title for the current
                // page is restyled, when onSelected fires.
                tv.setTextSize(normalSize);
                tv.setTextColor(Color.parseColor("#999999"));
                titleView.setContentView(tv);
                // index is captured per title, so a tap moves the pager straight to that title's
                // page.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // setTextSize with one argument takes sp, so selectedSize and normalSize
                        // are sp values.
                        tv.setTextSize(selectedSize);
                        tv.setTextColor(Color.parseColor("#323232"));
                        tv.getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv.setTextSize(normalSize);
                        tv.setTextColor(Color.parseColor("#999999"));
                        tv.getPaint().setFakeBoldText(false);
                    }

                    // Left empty, so nothing changes while the pager is between pages. The style
                    // flips at once when the selection changes.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 23 dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 23));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The accelerating start and decelerating end move the line's two ends at
                // different speeds during a swipe, so the line stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF3CC8"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Runs after bind so the strip starts with the current page's title and line selected,
        // instead of waiting for the first page change.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
