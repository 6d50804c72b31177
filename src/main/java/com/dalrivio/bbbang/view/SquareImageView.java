package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;

/** The square image view of the image picker, under the name the app's layouts and adapters use. */
public class SquareImageView extends com.dalrivio.bbbang.utils.imagepicker.view.SquareImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
