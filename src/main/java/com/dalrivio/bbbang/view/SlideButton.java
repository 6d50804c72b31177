/*
 * A custom switch drawn from a float position that moves between 0 (off) and 1 (on). setChecked
 * stores the state at once and animates the position over 150 ms, invalidating on each frame.
 * onDraw chooses colours by which half the position is in and places the knob along the track.
 * Releasing a touch calls performClick, which flips the state through setChecked and then notifies
 * whichever of the two listeners are set.
 */
package com.dalrivio.bbbang.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * An on/off switch: a rounded track with a round knob that slides right when on. A tap flips it
 * and then tells the listener the new state; setChecked changes it without telling anyone.
 */
public class SlideButton extends View {

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

    /**
     * Public, but writing it directly changes nothing on screen, because onDraw reads only
     * position.
     */
    public boolean isChecked;
    private int trackOffColor = Color.parseColor("#DDDDDD");
    private int trackOnColor = Color.parseColor("#FF3CC8");
    private int knobOffColor = Color.WHITE;
    private int knobOnColor = Color.WHITE;
    /**
     * Runs from 0 to 1 and starts at 0, so a new switch draws as off until setChecked is called.
     */
    private float position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private SlideButtonOnCheckedListener slideListener;
    private OnCheckedListener checkedListener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Colour resources of the track off/on and of the knob off/on. */
    public void setSmallCircleModel(int trackOffRes, int trackOnRes, int knobOffRes, int knobOnRes) {
        trackOffColor = ContextCompat.getColor(getContext(), trackOffRes);
        trackOnColor = ContextCompat.getColor(getContext(), trackOnRes);
        knobOffColor = ContextCompat.getColor(getContext(), knobOffRes);
        knobOnColor = ContextCompat.getColor(getContext(), knobOnRes);
        invalidate();
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        // Animates from the current position rather than from an end, so a toggle during a slide
        // continues from wherever the knob is.
        ValueAnimator animator = ValueAnimator.ofFloat(position, checked ? 1f : 0f).setDuration(150);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        slideListener = listener;
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 44×24 dp, which resolveSize adjusts to the parent's constraints. At density
        // 3 this is 132×72 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch toggles the switch; the knob cannot be dragged.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            performClick();
        }
        // Returning true while enabled keeps the gesture coming to this view so that ACTION_UP
        // arrives. A disabled switch consumes nothing.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // The super call runs any OnClickListener and the accessibility click event.
        super.performClick();
        // The state is flipped before the listeners run, so they receive the new value.
        setChecked(!isChecked);
        if (slideListener != null) {
            slideListener.onCheckedChangeListener(isChecked);
        }
        if (checkedListener != null) {
            checkedListener.onChecked(isChecked);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, getWidth(), h);
        // Colours switch when the knob passes the midpoint, not when isChecked changes.
        paint.setColor(position > 0.5f ? trackOnColor : trackOffColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The knob sits inside the track with a margin of one twelfth of the height. At 72 px
        // tall, the track radius is 36 and the knob radius is 30.
        float knobRadius = radius - h / 12f;
        // The knob centre runs from radius to width minus radius. For 132×72 px it moves from x 36
        // to x 96.
        float cx = radius + position * (getWidth() - 2 * radius);
        paint.setColor(position > 0.5f ? knobOnColor : knobOffColor);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}
