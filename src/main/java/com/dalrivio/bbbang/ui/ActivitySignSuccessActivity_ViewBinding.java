/*
 * Attaches onViewClicked of ActivitySignSuccessActivity to its two share buttons and detaches it
 * again on unbind.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ActivitySignSuccessActivity_ViewBinding implements Unbinder {
    private ActivitySignSuccessActivity target;

    /**
     * Kept so that unbind can remove the listeners it set.
     */
    private View wxView;
    private View wxcView;

    public ActivitySignSuccessActivity_ViewBinding(ActivitySignSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySignSuccessActivity_ViewBinding(final ActivitySignSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_activity_success_wx, "method 'onViewClicked'");
        wxView = view;
        // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
        // quick double tap starts a single share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_success_wxc, "method 'onViewClicked'");
        wxcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws; after the first call, the buttons no longer call into the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        wxView.setOnClickListener(null);
        wxView = null;
        wxcView.setOnClickListener(null);
        wxcView = null;
    }
}
