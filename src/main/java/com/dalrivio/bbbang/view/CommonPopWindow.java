/*
 * Builds a focusable popup from a layout resource. Builder collects the layout, size, background
 * and flags, and build() passes them to the private constructor. The constructor inflates the
 * layout as the content, hands it once to the listener for wiring, and installs a dismiss hook.
 * showAsDown dims the host activity to half alpha before showing the popup under the anchor, and
 * the dismiss hook restores full alpha. Dimming happens only when it is enabled and the context is
 * an Activity.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. The builder's view listener gets the window, the inflated view and
 * the layout id once, to wire up the content; showAsDown shows it under an anchor.
 */
public class CommonPopWindow extends PopupWindow {

    public interface ViewClickListener {
        void getChildView(CommonPopWindow window, View view, int layoutResId);
    }

    private final Context context;
    private final boolean backgroundDark;

    private CommonPopWindow(Context context, Builder builder) {
        // The last argument makes the window focusable, so it takes touch and key focus while
        // shown. The layout is inflated with no parent, so the layout_* attributes of its root are
        // not applied.
        super(LayoutInflater.from(context).inflate(builder.layoutResId, null), builder.width, builder.height, true);
        this.context = context;
        this.backgroundDark = builder.backgroundDark;
        setBackgroundDrawable(builder.background);
        setOutsideTouchable(builder.outsideTouchable);
        if (builder.listener != null) {
            // Runs after the content exists but before the window is shown, so the listener can
            // find child views and keep the window to dismiss it later.
            builder.listener.getChildView(this, getContentView(), builder.layoutResId);
        }
        // Restores full opacity on every kind of dismissal, including outside touches.
        setOnDismissListener(() -> dim(1f));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void showAsDown(View anchor) {
        dim(0.5f);
        showAsDropDown(anchor);
    }

    private void dim(float alpha) {
        // With a non-Activity context, such as an application context, nothing is dimmed even when
        // dimming was requested.
        if (backgroundDark && context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        /**
         * Must be set through setView before build(), because the constructor inflates it.
         */
        private int layoutResId;
        private Drawable background;
        /**
         * The popup wraps its content unless setSize overrides these defaults.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean backgroundDark;
        private boolean outsideTouchable;
        private ViewClickListener listener;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Dims the activity behind the popup while it shows. */
        public Builder setBackgroundDarkEnable(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
