/*
 * Sees each touch before the list handles it. A horizontal drag on a row is routed to that row's
 * scroll, and a short, still tap becomes an item or delete callback. Everything else passes on to
 * normal RecyclerView handling, with the gesture state in the fields below reset on each
 * ACTION_DOWN.
 */
package com.dalrivio.bbbang.ui.coursedown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List whose rows (CustomLinearLayout) swipe left to show a delete button. A tap on the button
 * calls onDeleteClick, a tap on a closed row onItemClick; a tap anywhere else closes the open row.
 * Only one row is open at a time.
 */
public class DeleteRecyclerView extends RecyclerView {
    private final int touchSlop;
    private OnItemClickListener listener;
    private View touchChild;
    private CustomLinearLayout touchRow;
    /**
     * The row left open by the last drag; it is set only when a drag ends past half the menu
     * width.
     */
    private CustomLinearLayout openRow;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Set when this gesture must not count as a tap, because it closed another open row or moved
     * vertically past the slop.
     */
    private boolean tapCancelled;

    public DeleteRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                tapCancelled = false;
                touchChild = findChildViewUnder(x, y);
                touchRow = touchChild instanceof CustomLinearLayout ? (CustomLinearLayout) touchChild : null;
                // Closing another row uses up this touch, so lifting without moving does not also
                // click.
                if (openRow != null && openRow != touchRow) {
                    openRow.closeMenu();
                    openRow = null;
                    tapCancelled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only over a row, with the list idle, once horizontal travel beats
                // both the slop and the vertical travel. Children then get a cancel so their
                // pressed state ends.
                if (!dragging && touchRow != null && getScrollState() == SCROLL_STATE_IDLE
                        && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    dragging = true;
                    cancelChildren(e);
                }
                if (dragging) {
                    // lastX minus x is positive when the finger moves left, which opens the menu:
                    // moving from 300 to 280 gives dragBy(20). Returning true keeps the list
                    // itself from scrolling.
                    touchRow.dragBy((int) (lastX - x));
                    lastX = x;
                    return true;
                }
                if (Math.abs(y - downY) > touchSlop) {
                    tapCancelled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Uses the same half-width rule as settle(), decided before the animation
                    // moves scrollX. With a menu of 200 and scrollX 120, 120 exceeds 100, so the
                    // row becomes openRow and opens.
                    openRow = touchRow.getScrollX() > touchRow.getMenuWidth() / 2 ? touchRow : null;
                    touchRow.settle();
                    return true;
                }
                // A tap is an up within the slop on both axes. Children get a cancel first so
                // their own click does not fire as well.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && !tapCancelled && touchChild != null
                        && Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                    cancelChildren(e);
                    onTap(x);
                    return true;
                }
                break;
            default:
                break;
        }
        lastX = x;
        return super.dispatchTouchEvent(e);
    }

    private void cancelChildren(MotionEvent e) {
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onTap(float x) {
        int position = getChildAdapterPosition(touchChild);
        if (position == NO_POSITION || listener == null) {
            return;
        }
        if (touchRow != null && touchRow.isMenuOpen()) {
            // The menu shows in the last scrollX pixels of the row. With a right edge of 1080 and
            // scrollX 200, any x from 880 is a delete tap. Either way the row snaps shut without
            // animation.
            boolean onMenu = x >= touchRow.getRight() - touchRow.getScrollX();
            touchRow.scrollTo(0, 0);
            openRow = null;
            if (onMenu) {
                listener.onDeleteClick(position);
            }
            return;
        }
        listener.onItemClick(touchChild, position);
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // The list reuses rows, so a detached row is closed and no longer counted as open.
        if (child instanceof CustomLinearLayout) {
            child.scrollTo(0, 0);
            if (child == openRow) {
                openRow = null;
            }
        }
    }
}
