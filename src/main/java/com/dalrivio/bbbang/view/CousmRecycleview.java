package com.dalrivio.bbbang.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView moved only by code (the home page's rolling message list): touches are not
 * handled, so they reach the row that hosts it.
 */
public class CousmRecycleview extends RecyclerView {

    public CousmRecycleview(Context context) {
        super(context);
    }

    public CousmRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
