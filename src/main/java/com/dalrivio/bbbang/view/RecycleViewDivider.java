/*
 * A decoration in two halves. getItemOffsets reserves dividerHeight pixels below each item in a
 * vertical list, or to its right otherwise. onDraw paints a rectangle into that gap for each
 * attached child. Both halves skip the last adapter item through isLast. Any orientation other
 * than VERTICAL is treated as horizontal.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid line of dividerHeight pixels and dividerColor between the items of a linear list,
 * inset by marginDp at both ends; none after the last item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int marginDp) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        // marginDp is converted to pixels with rounding. 16 dp at density 3 gives 48 px.
        this.margin = (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A missing adapter counts as last, so no gaps are reserved and no lines are drawn.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The gap reserved by getItemOffsets begins just past the child's bottom margin,
                // so the line fills exactly that gap.
                int top = child.getBottom() + lp.bottomMargin;
                // Inset from the padded edges. A 1080 px wide list with no padding and a 48 px
                // margin draws from x 48 to x 1032.
                c.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + dividerHeight, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + margin, left + dividerHeight, parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            }
        }
    }
}
