/*
 * An EditText that keeps the cursor at the end of its text and ignores touch-downs that come
 * quickly after the previous one.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any cursor move or selection the user makes collapses to the end, so text is only edited
        // at its end.
        setSelection(getText().length());
    }

    private long lastTime = 0;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // A down within 500 ms of the previous one is consumed. lastTime is updated even then,
            // so downs at 0, 300 and 600 ms lose both later ones.
            if (currentTime - lastTime < 500) {
                lastTime  = currentTime;
                return true;
            }
            lastTime  = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
