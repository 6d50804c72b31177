// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a horizontal strip of the adapter's titles with its indicator on top, built when attached.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroller;
    private boolean adjustMode, built;
    private float scrollPivotX = 0.5f;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** True spreads the titles evenly over the width instead of letting the strip scroll. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Where the selected title is scrolled to, as a fraction of the width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        built = false;
        // Builds on attach or here, once per adapter; the library builds when attached to its
        // MagicIndicator and rebuilds on the adapter's notifyDataSetChanged, which this adapter
        // lacks.
        if (isAttachedToWindow()) {
            build();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        build();
    }

    private void build() {
        if (adapter == null || built) {
            return;
        }
        built = true;
        removeAllViews();
        titles.clear();
        Context context = getContext();
        LinearLayout titleBar = new LinearLayout(context);
        FrameLayout strip = new FrameLayout(context);
        strip.addView(titleBar, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titles.add(title);
            titleBar.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
            strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View root = strip;
        scroller = null;
        if (!adjustMode) {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            root = scroller;
        }
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (count == 0) {
            return;
        }
        current = Math.min(Math.max(current, 0), count - 1);
        for (int i = 0; i < count; i++) {
            if (i == current) {
                ((IPagerTitleView) titles.get(i)).onSelected(i, count);
            } else {
                ((IPagerTitleView) titles.get(i)).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(current);
        }
        scrollToCurrent();
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        if (!built || count == 0) {
            current = position;
            return;
        }
        if (position == current || position < 0 || position >= count) {
            return;
        }
        int old = current;
        current = position;
        ((IPagerTitleView) titles.get(old)).onDeselected(old, count);
        ((IPagerTitleView) titles.get(position)).onSelected(position, count);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCurrent();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        // Only the title to the right is told it is entering, always with leftToRight true; the
        // library works out the scroll direction and also handles scrolling back to the left.
        if (positionOffset > 0 && position >= 0 && position + 1 < count) {
            ((IPagerTitleView) titles.get(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titles.get(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
    }

    private void scrollToCurrent() {
        if (scroller == null) {
            return;
        }
        final HorizontalScrollView target = scroller;
        final View title = titles.get(current);
        post(() -> target.smoothScrollTo((int) (title.getLeft() + title.getWidth() / 2f - target.getWidth() * scrollPivotX), 0));
    }
}
