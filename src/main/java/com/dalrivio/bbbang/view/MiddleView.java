/*
 * A RelativeLayout built with a ConsultVideoDialog reference, which it stores. Its layout pass
 * does nothing beyond the standard RelativeLayout behaviour.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.dalrivio.bbbang.utils.dialog.ConsultVideoDialog;

public class MiddleView extends RelativeLayout {

    private ConsultVideoDialog mDialog;

    public MiddleView(Context context, ConsultVideoDialog dialog) {
        super(context);
        mDialog = dialog;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
