/*
 * A text view that behaves like AppCompatTextView but logs the masked action of every touch event
 * it receives before passing the event on to the normal handling.
 */
package com.dalrivio.bbbang.ui.coursedown;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public static final String TAG = "CustomTextView";

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logging does not consume the event. The result of super is returned, so the default
        // touch behaviour stays unchanged.
        Log.e(TAG, "onTouchEvent: actionMasked = " + event.getActionMasked());
        return super.onTouchEvent(event);
    }

}
