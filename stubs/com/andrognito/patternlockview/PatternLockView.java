// Stand-in for PatternLockView (com.andrognito.patternlockview): a dotCount x dotCount grid of dots joined by dragging; the drawn dots go to the listeners.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3, aspectRatio, correctStateColor = Color.WHITE;
    private float dotNormalSize, dotSelectedSize, pathWidth, touchX, touchY;
    private boolean aspectRatioEnabled, inStealthMode, tactileFeedbackEnabled = true, inputEnabled = true, drawing;

    /**
     * Dot sizes and path width are fixed at 10, 24 and 3 dp here, and the XML attributes are only
     * passed to View. The library itself reads its dot count, sizes and colours from those
     * attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotNormalSize = 10 * density;
        dotSelectedSize = 24 * density;
        pathWidth = 3 * density;
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        clearPattern();
    }

    public void setDotNormalSize(int size) {
        dotNormalSize = size;
    }

    public void setDotSelectedSize(int size) {
        dotSelectedSize = size;
    }

    public void setPathWidth(int width) {
        pathWidth = width;
    }

    public void setAspectRatioEnabled(boolean enabled) {
        aspectRatioEnabled = enabled;
        requestLayout();
    }

    /** 0: square of the smaller side, 1: square of the width, 2: square of the height. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /** Only the CORRECT mode exists here, so the mode needs no storing. */
    public void setViewMode(int viewMode) {
    }

    /** Dots are drawn without animation. */
    public void setDotAnimationDuration(int duration) {
    }

    /** The path is drawn without animation. */
    public void setPathEndAnimationDuration(int duration) {
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (aspectRatioEnabled) {
            width = height = aspectRatio == 1 ? width : aspectRatio == 2 ? height : Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    private float centerX(int column) {
        return (column + 0.5f) * getWidth() / dotCount;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / dotCount;
    }

    private boolean isSelected(int row, int column) {
        for (Dot dot : pattern) {
            if (dot.row == row && dot.column == column) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean showPath = !inStealthMode;
        if (showPath && !pattern.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(pathWidth);
            paint.setColor(correctStateColor);
            for (int i = 1; i < pattern.size(); i++) {
                Dot a = pattern.get(i - 1), b = pattern.get(i);
                canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
            }
            if (drawing) {
                Dot last = pattern.get(pattern.size() - 1);
                canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                boolean selected = showPath && isSelected(row, column);
                // Dots not in the pattern are always white in this stub. The library has its own
                // normal dot colour.
                paint.setColor(selected ? correctStateColor : Color.WHITE);
                canvas.drawCircle(centerX(column), centerY(row), (selected ? dotSelectedSize : dotNormalSize) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                hitDot();
                break;
            case MotionEvent.ACTION_MOVE:
                hitDot();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Adds the dot under the finger, if it is near a dot's centre and not yet in the pattern. */
    private void hitDot() {
        float cellWidth = getWidth() / (float) dotCount, cellHeight = getHeight() / (float) dotCount;
        int column = (int) (touchX / cellWidth), row = (int) (touchY / cellHeight);
        if (touchX < 0 || touchY < 0 || row >= dotCount || column >= dotCount || isSelected(row, column)) {
            return;
        }
        float dx = touchX - centerX(column), dy = touchY - centerY(row), reach = Math.min(cellWidth, cellHeight) * 0.35f;
        if (dx * dx + dy * dy > reach * reach) {
            return;
        }
        pattern.add(new Dot(row, column));
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }

    public static class Dot {

        private final int row, column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * Only CORRECT exists here, while the library also defines AUTO_DRAW and WRONG modes.
     */
    public interface PatternViewMode {

        int CORRECT = 0;
    }
}
