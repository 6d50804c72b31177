/*
 * A LinearLayout that passes each visibility change it is told about to one optional listener, set
 * through setVisibilityChanged.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VisibleLinearLayout extends LinearLayout {

    public VisibleLinearLayout(Context context) {
        super(context);
    }

    public VisibleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibilityChanged != null) {
            visibilityChanged.onVisibilityChanged(visibility);
        }
    }

    OnVisibilityChanged visibilityChanged;

    public interface OnVisibilityChanged {
        void onVisibilityChanged(int visibility);
    }
    public void setVisibilityChanged(OnVisibilityChanged visibilityChanged) {
        this.visibilityChanged = visibilityChanged;
    }
}
