/*
 * Shrinks a one-line TextView to the tight box around its glyphs. onMeasure keeps the parent's
 * width if it is larger, but sets the height to the text bounds plus padding. onDraw skips the
 * normal text layout and draws the whole text as one string, placed so that the top-left corner of
 * the bounds lands at the padding corner. Both steps recompute the bounds into the shared rect
 * first.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView as tall as the glyphs themselves, without the font's top and bottom
 * padding (for big numbers set flush against other text).
 */
public class NoPaddingTextView extends AppCompatTextView {

    private final Rect bounds = new Rect();

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void measureText() {
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureText();
        // Example: glyph bounds 32 px tall with 4 px of padding top and bottom give a height of
        // 40, whatever the font's line height is.
        setMeasuredDimension(Math.max(getMeasuredWidth(), bounds.width() + getPaddingLeft() + getPaddingRight()),
                bounds.height() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureText();
        Paint paint = getPaint();
        // The colour is set by hand because super.onDraw, which would apply it, is never called.
        paint.setColor(getCurrentTextColor());
        // getTextBounds measures against a baseline at y 0, so bounds.top is negative. With top
        // -30 and paddingTop 4, the baseline goes to 34 and the tallest glyph starts at 4.
        // Subtracting bounds.left likewise removes the left bearing.
        canvas.drawText(getText().toString(), getPaddingLeft() - bounds.left, getPaddingTop() - bounds.top, paint);
    }
}
