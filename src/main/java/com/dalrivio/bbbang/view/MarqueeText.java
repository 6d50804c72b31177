/*
 * A text view that claims focus at all times, so a marquee ellipsize keeps scrolling even when
 * another view holds real focus.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
// isFocused ：用于判断视图是否已经获得焦点。但在 Android TextView 中经过改写，总能获得焦点。
    @Override
    public boolean isFocused() {
        return true;
    }
}
