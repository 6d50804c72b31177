// Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout filled from a TagAdapter; with a max select count, taps on tags without their own click listener toggle their selected state.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    /**
     * A count of 0 or less leaves tags unselectable here. The library reads max_select from XML,
     * and its default of -1 means no limit.
     */
    private int maxSelectCount;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (maxSelectCount > 0 && !tag.hasOnClickListeners()) {
                tag.setOnClickListener(this::toggle);
            }
            if (tag.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(lp);
            }
            addView(tag);
        }
    }

    private void toggle(View tag) {
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            selected += getChildAt(i).isSelected() ? 1 : 0;
        }
        if (tag.isSelected() || selected < maxSelectCount) {
            tag.setSelected(!tag.isSelected());
        }
    }
}
