/*
 * Draws three dots in a row and pulses each one between full and 30% size with staggered delays.
 * onCreateAnimators builds three repeating animators that write into scaleFloats and request a
 * redraw. draw reads those scales on each frame.
 */
package com.dalrivio.bbbang.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * BallPulseIndicator.
 * 三个点放大缩小动画
 */

public class BallPulseIndicator extends Indicator {

    //scale x ,y
    public final static float SCALE = 1.0f;

    //scale x ,y
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters plus two gaps fit the shorter side; for example, 100 by 40 gives radius
        // (40 - 8) / 6 ≈ 5.33.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
        // The left dot's centre lies one diameter plus a gap left of the middle. With width 100, x
        // ≈ 50 - 14.67 = 35.33, so the centres fall at 35.33, 50 and 64.67.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Scaling after the translate shrinks each dot about its own centre.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start offsets 120 ms apart make the pulse travel from left to right.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Each dot shrinks to 0.3 and grows back within every 750 ms cycle; a repeat count of
            // -1 repeats it forever.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);

            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each animator writes only its own slot, captured in index.
                    scaleFloats[index] = (float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
