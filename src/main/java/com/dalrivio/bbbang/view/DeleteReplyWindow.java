/*
 * A popup with a single delete-reply text view that darkens its host activity for as long as it
 * exists. The constructor inflates the layout and dims the host window to half alpha right away,
 * before the popup is shown. It then installs a dismiss listener that restores full alpha and
 * reports a close event. Callers reach the text view through the public field or the getter to
 * attach their own click handling.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;

public class DeleteReplyWindow extends PopupWindow {

    private View mPopView;
    public TextView deletetv;

    public DeleteReplyWindow(Activity context) {
        super(context);
        init(context);
        // Must follow init, because it installs mPopView as the content view, and mPopView is
        // still null until init inflates it.
        setPopupWindow();
    }

    private void init(final Activity context) {
        mPopView = LayoutInflater.from(context)
                .inflate(R.layout.popwindow_delete_reply, null);
        deletetv = mPopView.findViewById(R.id.delete_reply_pop);

        // The dim starts at construction, not at show time, so only the dismiss listener below
        // undoes it.
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Returns the host window to fully opaque, which undoes the 0.5 set in init.
                backgroundAlpha(context, 1f);
                BBAnalytics.submitEvent(context,
                        AnalyticsEvent.builder()
                                .element("close")
                                .event("close")
                                .page("download")
                                .source("course")
                                .create());
            }
        });
    }

    public TextView getDeletetv() {
        return deletetv;
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT); // 设置宽
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT); // 设置高
        // Focusable lets the popup take key input, so the back key dismisses it and fires the
        // listener above.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(
                0x00000000));
    }

    /**
     * Reads the host window's current attributes, changes only alpha, and writes them back with
     * setAttributes. Editing lp alone would not change the live window. For example, 0.5f draws
     * the activity at half opacity and 1f restores it.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
