/*
 * A RecyclerView whose height follows its content up to a maximum read from its XML attributes,
 * with no cap when that maximum is zero or absent.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 means no cap; the one-argument constructor never reads attributes, so it stays 0.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }


    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView);
        // the attribute at index 2 of the styleable holds the max height
        mMaxHeight = a.getLayoutDimension(2, mMaxHeight);
        // The TypedArray must be recycled once its values are read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // AT_MOST lets the list shrink to its content but not grow past the cap. With a 300px cap,
        // 500px of content measures 300px and scrolls, while 200px measures 200px. The parent's
        // own height spec is replaced, not combined.
        heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

}
