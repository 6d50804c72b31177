/*
 * Tells a drag from a click. DOWN records the finger and view positions. MOVE starts a drag once
 * the finger passes the system touch slop, then follows the finger within the parent. UP performs
 * a click if no drag began, and otherwise animates the view to the nearer side edge.
 */
package com.dalrivio.bbbang.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A floating button that can be dragged around its parent and snaps to the nearer side when let
 * go; a touch that hardly moves is a click. Subclasses give the content layout and fill it in.
 */
public abstract class AbastractDragFloatActionButton extends RelativeLayout {

    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;

    public AbastractDragFloatActionButton(Context context) {
        this(context, null);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // getLayoutId and renderView run inside the superclass constructor, before a subclass's
        // own fields are initialized, so they must not rely on those fields.
        renderView(LayoutInflater.from(context).inflate(getLayoutId(), this, true));
    }

    public abstract int getLayoutId();

    /** Called once with the inflated content. */
    public abstract void renderView(View view);

    public abstract void setData(String serializedObject);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // For example, with a slop of 24 px, a move of (15, 20) gives a hypot of 25 and
                // starts the drag. Dragging then stays true until the next ACTION_DOWN.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // Keeps X within 0 and the parent width minus the view's width. In a parent
                    // narrower than the view, the outer max wins and X becomes 0.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                } else if (getParent() instanceof ViewGroup) {
                    int parentWidth = ((ViewGroup) getParent()).getWidth();
                    // Snaps by the view's centre. In a 1080 px parent, a 200 px view at x 400 has
                    // its centre at 500, below 540, so it goes to 0. Only X is animated.
                    float target = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
                    animate().x(target).setDuration(200).start();
                }
                return true;
            default:
                // Cancel and other actions go to RelativeLayout, which leaves a partial drag
                // wherever it stopped.
                return super.onTouchEvent(event);
        }
    }
}
