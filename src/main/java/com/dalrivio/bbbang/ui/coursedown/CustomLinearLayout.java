package com.dalrivio.bbbang.ui.coursedown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Row of a swipe-to-delete list: a LinearLayout (horizontal in the row layout) whose first child
 * fills the row and whose further children (the delete button) sit past its right edge. Scrolling
 * the row to the left by getMenuWidth() shows them; DeleteRecyclerView drives it.
 */
public class CustomLinearLayout extends LinearLayout {
    private final Scroller scroller;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /** Total width of the children after the first. */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    /** Follows the finger: scrolls by dx, kept between closed and fully open. */
    public void dragBy(int dx) {
        scroller.abortAnimation();
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    public void openMenu() {
        smoothScrollTo(getMenuWidth());
    }

    public void closeMenu() {
        smoothScrollTo(0);
    }

    /** After a drag: opens when more than half of the menu shows, else closes. */
    public void settle() {
        if (getScrollX() > getMenuWidth() / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
