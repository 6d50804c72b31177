/*
 * Detects the soft keyboard from window size. On each global layout pass of the decor view it
 * compares the visible display frame height with a stored baseline, reports a change larger than
 * MIN_CHANGE as a show or a hide, and then moves the baseline.
 */
package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard opening and closing in an activity, with its height in pixels. */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /** A visible-height change of more than 200 px counts as the keyboard moving. */
    private static final int MIN_CHANGE = 200;
    /**
     * Zero means there is no baseline yet, so the first layout pass only records the height.
     */
    private int visibleHeight;

    private SoftKeyBoardListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // For example, with a baseline of 2000 and a pass measuring 1200, it calls
            // keyBoardShow(800) and the baseline becomes 1200. A later pass at 2000 then calls
            // keyBoardHide(800).
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > MIN_CHANGE) {
                listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > MIN_CHANGE) {
                listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }
}
