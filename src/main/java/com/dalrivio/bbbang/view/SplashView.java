package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The start-up ad: a full-screen picture over the activity with a "跳过 Ns" countdown. When the
 * time is up or the user skips, it removes itself and reports the dismissal; a tap on the picture
 * reports the ad's action url.
 */
public class SplashView extends FrameLayout {

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl);

        /** initiativeDismiss is true when the user skipped, false when the time ran out. */
        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    private static String imageUrl;
    private static String actionUrl;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView skip;
    private final OnSplashViewActionListener listener;
    private int secondsLeft;
    private boolean dismissed;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                dismiss(false);
                return;
            }
            skip.setText("跳过 " + secondsLeft + "s");
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    private SplashView(Activity activity, int seconds, int defaultImageRes, OnSplashViewActionListener listener) {
        super(activity);
        this.listener = listener;
        this.secondsLeft = seconds;
        setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(imageUrl).placeholder(defaultImageRes).error(defaultImageRes).into(image);
        image.setOnClickListener(v -> {
            if (!dismissed && listener != null) {
                listener.onSplashImageClick(actionUrl);
            }
        });
        float density = getResources().getDisplayMetrics().density;
        skip = new TextView(activity);
        skip.setTextColor(Color.WHITE);
        skip.setTextSize(13);
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        skip.setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(14 * density);
        skip.setBackground(bg);
        skip.setOnClickListener(v -> dismiss(true));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(0, (int) (36 * density), (int) (16 * density), 0);
        addView(skip, lp);
    }

    /** Remembers the ad to show next: its picture and the url a tap reports (id is not needed here). */
    public static void updateSplashData(Context context, String imgUrl, String action, int id) {
        imageUrl = imgUrl;
        actionUrl = action;
    }

    /** Lays the ad over the activity's content for the given seconds. */
    public static void showSplashView(Activity activity, int seconds, int defaultImageRes, OnSplashViewActionListener listener) {
        SplashView view = new SplashView(activity, seconds, defaultImageRes, listener);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.handler.post(view.countdown);
    }

    private void dismiss(boolean initiative) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(countdown);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onSplashViewDismiss(initiative);
        }
    }
}
