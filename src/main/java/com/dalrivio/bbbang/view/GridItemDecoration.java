package com.dalrivio.bbbang.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 动态设置RecyelerView的分割线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int w;//水平高度
    private int h;//垂直高度
    private int spanCount; //总列数

    public GridItemDecoration(int w, int h, int spanCount) {
        this.w = w;
        this.h = h;
        this.spanCount = spanCount;
    }
//针对不同的位置进行判断处理
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gives the column index of the item. spanCount must not be zero or this throws
        // ArithmeticException.
        int position = parent.getChildPosition(view) % spanCount;
        // The first column gets no left gap and the last no right gap. Every other column gets w
        // on both sides, and every item gets h above and below.
        if (position == 0) {
            outRect.left = 0;
            outRect.right = w;
            outRect.bottom = h;
            outRect.top = h;

        } else if (position == spanCount - 1) {
            outRect.left = w;
            outRect.right = 0;
            outRect.bottom = h;
            outRect.top = h;

        } else {
            outRect.left = w;
            outRect.right = w;
            outRect.bottom = h;
            outRect.top = h;

        }

    }

}
