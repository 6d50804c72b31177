/*
 * A download-choice popup showing a video row and an audio row, each with a label, an icon and a
 * progress text. The views are exposed as public fields so the caller can fill in progress and
 * attach click handlers. The constructor inflates the layout and binds every field in init. It
 * then wires a close icon to dismiss and dims the host activity to half alpha as soon as the popup
 * is built. setPopupWindow runs after init, because it needs the inflated view. It makes the popup
 * span the full screen width, take focus and use a slide animation style. Any dismissal, whether
 * from the close icon, the back key or the caller, goes through the same listener. That listener
 * restores full alpha and submits one close analytics event.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;

public class DownPopupWindow extends PopupWindow {

    private View mPopView;
    public LinearLayout llVideo;
    public LinearLayout llAudio;
    public TextView tvVideoProgress;
    public TextView tvAudioProgress;
    public ImageView ivAudio;
    public ImageView ivVideo;
    public TextView tvVideo;
    public TextView tvAudio;

    public DownPopupWindow(Activity context) {
        super(context);
        init(context);
        setPopupWindow();
    }

    private void init(final Activity context) {
        mPopView = LayoutInflater.from(context)
                .inflate(R.layout.popup_downing, null);
        tvVideo = (TextView) mPopView.findViewById(R.id.tv_downpopup_video);
        tvAudio = (TextView) mPopView.findViewById(R.id.tv_downpopup_audio);
        llAudio = (LinearLayout) mPopView.findViewById(R.id.ll_downpopup_audio);
        llVideo = (LinearLayout) mPopView.findViewById(R.id.ll_downpopup_video);
        tvVideoProgress = (TextView) mPopView.findViewById(R.id.tv_downpopup_video_progress);
        tvAudioProgress = (TextView) mPopView.findViewById(R.id.tv_downpopup_audio_progress);
        ivAudio = (ImageView) mPopView.findViewById(R.id.iv_downpopup_audio);
        ivVideo = (ImageView) mPopView.findViewById(R.id.iv_downpopup_video);

        // The close icon only calls dismiss, so the dim reset and the analytics event come from
        // the dismiss listener and are never duplicated here.
        mPopView.findViewById(R.id.iv_downpopup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The host window stays at half alpha from this point until the popup is dismissed.
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim from init, whichever path triggered the dismissal.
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

    private void setPopupWindow() {
        this.setContentView(mPopView);
        // MATCH_PARENT width stretches the popup across the screen, while the height follows the
        // inflated content.
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); // 设置宽
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT); // 设置高
        // Focus lets the back key dismiss the popup and reach the listener set in init.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style); //动画效果
        this.setBackgroundDrawable(new ColorDrawable(
                0x00000000));
    }

    /**
     * setAttributes must be called again for the changed alpha to reach the live window. Editing
     * the returned params alone has no visible effect.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
