package com.dalrivio.bbbang.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The linear layout manager of the post detail list. */
public class LineManage extends LinearLayoutManager {

    public LineManage(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
