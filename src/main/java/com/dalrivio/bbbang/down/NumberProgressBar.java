/*
 * Custom view that draws a reached bar, a percentage label and an unreached bar in one row. setMax
 * and setProgress store their values and call invalidate(). onMeasure sets the height to the
 * taller of the bar and the text, and onDraw splits the width between the three parts.
 */
package com.dalrivio.bbbang.down;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage drawn at the end of the reached part.
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFFFF6A4D;
    private static final int UNREACHED_COLOR = 0xFFE5E5E5;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes come from dp through the screen density; at a density of 3 the bar is 6 px high and
     * the gap is 9 px.
     */
    private final float barHeight;
    private final float textGap;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textGap = 3 * density;
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        // A max of zero or less is ignored, which keeps the divisions by max in onDraw from
        // dividing by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Values outside 0..max are clamped.
     */
    public void setProgress(int progress) {
        // With a max of 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content height is the larger of the bar height and the text height, rounded up, plus
        // vertical padding; resolveSize still honours an exact height from the parent.
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The long product avoids int overflow, and integer division truncates; for example, 37 of
        // 200 gives 3700 / 200 = 18, shown as "18%".
        String text = (progress * 100L / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The track is the width left after the text and its two gaps, floored at zero; for
        // example, 300 - 30 - 18 = 252 with no padding.
        float track = Math.max(0, right - left - textWidth - 2 * textGap);
        // With a track of 252 and progress 50 of 100, the reached part ends at 126 px past the
        // left edge.
        float reachedEnd = left + track * progress / max;
        if (reachedEnd > left) {
            barPaint.setColor(REACHED_COLOR);
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        }
        // The gap before the text is added only when a reached part was drawn, so at 0% the text
        // starts at the left padding.
        float textStart = reachedEnd + (reachedEnd > left ? textGap : 0);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
        // enough to centre the glyphs on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // At 100% this works out to exactly the right edge, since left + track + 2 * gap +
        // textWidth = right, so no unreached bar is drawn.
        float unreachedStart = textStart + textWidth + textGap;
        if (unreachedStart < right) {
            barPaint.setColor(UNREACHED_COLOR);
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);
        }
    }
}
