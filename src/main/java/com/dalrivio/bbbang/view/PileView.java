/*
 * Places each child two thirds of the previous child's measured width to the right. onMeasure and
 * onLayout use the same step, so the measured width matches the actual placement.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children in a row, each overlapping the previous one by a third of its width. */
public class PileView extends ViewGroup {

    public PileView(Context context) {
        super(context);
    }

    public PileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first child counts in full and each later one adds two thirds of its width,
            // using integer division. Three 60 px children need 60 + 40 + 40 = 140 px plus
            // padding. With no children, only the padding is measured.
            width += i == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() * 2 / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centres each child vertically in the space inside the padding. A 60 px child in a
            // 100 px tall view with no padding gets top 20.
            int top = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Advancing by only two thirds of the width leaves the next child covering the last
            // third of this one.
            left += child.getMeasuredWidth() * 2 / 3;
        }
    }
}
