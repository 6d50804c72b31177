/*
 * Relative layout whose height is measured from its width, so it comes out square.
 */
package com.dalrivio.bbbang.utils.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A width-matched, square RelativeLayout. */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, so the children are also measured against a
        // square box; an exact 200px width yields a 200x200 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
