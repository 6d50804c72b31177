/*
 * Clips drawing to a rounded rectangle that covers the whole view. onDraw rebuilds the path each
 * frame from the current size and the four radius fields, clips the canvas, lets the image view
 * draw, and then restores.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (6 dp each by default). The four radii are public pixel fields;
 * after changing them, call invalidate() to redraw.
 */
public class RoundAngleImageView extends AppCompatImageView {

    /**
     * Values are in pixels and are read only in onDraw, so changes take effect at the next redraw.
     */
    public int leftTopRadius;
    public int rightTopRadius;
    public int leftBottomRadius;
    public int rightBottomRadius;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp truncated to whole pixels. At density 2.75, 16.5 becomes 16.
        int radius = (int) (6 * getResources().getDisplayMetrics().density);
        leftTopRadius = rightTopRadius = leftBottomRadius = rightBottomRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        // The array holds x/y radius pairs clockwise from the top-left corner: top-left,
        // top-right, bottom-right, bottom-left. Each pair uses one value for both axes, so the
        // corners are circular.
        clip.addRoundRect(rect, new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
