/*
 * Base for animated loading drawables. The Drawable draw(Canvas) forwards to the subclass's
 * draw(canvas, paint) with one shared white, anti-aliased fill paint. start() asks the subclass
 * once for its animators and caches the list. Subclasses attach update listeners that change their
 * state and call postInvalidate, which requests a redraw through invalidateSelf. setAlpha and
 * setColorFilter change the shared paint, so they affect every frame drawn with it.
 */
package com.dalrivio.bbbang.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Base of the loading animations: a drawable whose subclass draws one frame with draw(canvas,
 * paint) and supplies the animators that change what it draws.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<ValueAnimator> animators;

    public Indicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    /** Registers a frame listener on an animator made in onCreateAnimators. */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        // The list is created lazily on the first start and then reused, so onCreateAnimators runs
        // at most once per instance.
        if (animators == null) {
            animators = onCreateAnimators();
        }
        for (ValueAnimator animator : animators) {
            // Skips animators that are already started, so a repeated start() does not jump them
            // back to the beginning.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // end() moves each animator to its final value and keeps the list, so a later
                // start() runs the same animators again.
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // Only the first animator is checked. The result is false before the first start and when
        // the list is empty.
        return animators != null && !animators.isEmpty() && animators.get(0).isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the subclass draws.
        return PixelFormat.TRANSLUCENT;
    }
}
