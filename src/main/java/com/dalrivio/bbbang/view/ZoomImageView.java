/*
 * Draws the image through a matrix made of two parts: base fits the drawable whole and centred,
 * and zoom holds the user's pinch and drag on top of it. fitCenter rebuilds base whenever the view
 * size or the drawable changes, and it clears zoom. Each gesture edits zoom and then calls apply.
 * apply combines the two matrices into draw and shifts zoom so the image is centred on any axis
 * where it is smaller than the view, and leaves no gap at the edges otherwise. Every touch goes to
 * both gesture detectors.
 */
package com.dalrivio.bbbang.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown whole and centred that can be pinched to zoom (1x to 4x) and dragged while
 * zoomed; double tap restores it, a single tap counts as a click.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * The limit is relative to the fitted size, because it is checked against zoom's scale alone.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix draw = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix that apply sets.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                zoom.getValues(values);
                // The factor is clamped so zoom's total scale stays between 1 and 4: at scale 3, a
                // pinch factor of 2 becomes 4/3, and at scale 1, a factor of 0.5 becomes 1.
                float factor = Math.max(1f / values[Matrix.MSCALE_X], Math.min(detector.getScaleFactor(), MAX_SCALE / values[Matrix.MSCALE_X]));
                // Scaling about the focus point keeps the spot under the fingers in place.
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the old position minus the new one, so negating them
                // moves the image with the finger.
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom.reset();
                apply();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // base depends on the view's size, so any zoom is dropped and the image is fitted again.
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // base is still null while the superclass constructor sets an XML src.
        if (base == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            // A view with zero width has not been laid out yet, and a drawable with no positive
            // intrinsic width gives no rectangle to fit.
            return;
        }
        // CENTER scales by the smaller of the two ratios and centres the result: a 200x100 image
        // in a 400x400 view is scaled by 2 to 400x200 and placed 100 px from the top.
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom.reset();
        apply();
    }

    /** Keeps the zoomed image covering the view where it is big enough, then shows it. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        draw.set(base);
        draw.postConcat(zoom);
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        draw.mapRect(r);
        // For a 400-wide view and an image mapped 800 wide from left 50, dx = min(0,-50) +
        // max(0,400-850) = -50, which brings its left edge to 0. For an image 300 wide at left 20,
        // dx = 50 - 20 = 30, which centres it.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
        // The shift goes into zoom so the next gesture starts from the corrected place, and into
        // draw so this frame shows it.
        zoom.postTranslate(dx, dy);
        draw.postTranslate(dx, dy);
        setImageMatrix(draw);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view; taps reach the click
        // listener only through onSingleTapConfirmed.
        return true;
    }
}
