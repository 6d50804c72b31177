// Stand-in for FloatWindow (com.yhao.floatwindow): one floating window: its view in a draggable frame added to an activity's content.
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library's abstract IFloatWindow, this class has no hide(), getView(), getX/getY or
 * updateX/updateY, so onHide is never called; the window only leaves the screen through
 * FloatWindow.destroy.
 */
public class IFloatWindow {

    private final FrameLayout frame;
    private final int width, height, moveType, slideLeftMargin, slideRightMargin, touchSlop;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final ViewStateListener listener;
    private boolean showing, dragging;
    private float downX, downY, startX, startY;

    IFloatWindow(FloatWindow.Builder builder) {
        Context context = builder.context;
        width = builder.width;
        height = builder.height;
        moveType = builder.moveType;
        slideLeftMargin = builder.slideLeftMargin;
        slideRightMargin = builder.slideRightMargin;
        duration = builder.duration;
        interpolator = builder.interpolator;
        listener = builder.viewStateListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        frame = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return moveType > 1 && drag(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (moveType < 2) {
                    return super.onTouchEvent(ev);
                }
                drag(ev);
                return true;
            }
        };
        if (builder.view.getParent() != null) {
            ((ViewGroup) builder.view.getParent()).removeView(builder.view);
        }
        frame.addView(builder.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.setX(builder.x);
        frame.setY(builder.y);
    }

    public void show() {
        showing = true;
        if (FloatWindow.resumedActivity() != null) {
            attach(FloatWindow.resumedActivity());
        }
        if (listener != null) {
            listener.onShow();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** Moves the frame onto the given activity's content while the window is showing. */
    void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!showing || content == null || frame.getParent() == content) {
            return;
        }
        detach();
        content.addView(frame, new FrameLayout.LayoutParams(width, height));
    }

    private void detach() {
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    void dismiss() {
        showing = false;
        detach();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    void backToDesktop() {
        if (listener != null) {
            listener.onBackToDesktop();
        }
    }

    /** Follows the finger once it moved past the touch slop; true while dragging. */
    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = frame.getX();
                startY = frame.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                dragging |= Math.hypot(dx, dy) > touchSlop;
                if (dragging) {
                    frame.setX(startX + dx);
                    frame.setY(startY + dy);
                    if (listener != null) {
                        listener.onPositionUpdate((int) frame.getX(), (int) frame.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The library treats move type 4 as "back" and animates the window back to its
                // starting place. Here a type 4 window stays wherever it was dropped.
                if (dragging && moveType == 3) {
                    slideToSide();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void slideToSide() {
        ViewGroup parent = (ViewGroup) frame.getParent();
        if (parent == null) {
            return;
        }
        boolean left = frame.getX() + frame.getWidth() / 2f < parent.getWidth() / 2f;
        float target = left ? slideLeftMargin : parent.getWidth() - frame.getWidth() - slideRightMargin;
        frame.animate().x(target).setDuration(duration).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onMoveAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onMoveAnimEnd();
                    listener.onPositionUpdate((int) frame.getX(), (int) frame.getY());
                }
            }
        }).start();
    }
}
