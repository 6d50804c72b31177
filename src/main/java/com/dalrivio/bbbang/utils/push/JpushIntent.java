package com.dalrivio.bbbang.utils.push;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.bean.JPushCustomBean;
import com.dalrivio.bbbang.utils.Lazy;

/**
 * Opens a push's target. A push carries a link type like banners do; its target is param, else
 * url, else id. A push that arrives in the foreground shows as a banner under the title bar first.
 */
public class JpushIntent {

    private static final long BANNER_MILLIS = 4000;

    /** Shows the push text in a banner below anchor for a few seconds; a tap opens the target. */
    public static void jPushGo(View anchor, final JPushCustomBean bean, final Activity activity) {
        if (anchor == null || bean == null || activity.isFinishing() || TextUtils.isEmpty(bean.getText())) {
            return;
        }
        TextView text = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.parseColor("#323232"));
        text.setText(bean.getText());
        final PopupWindow banner = new PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setOnClickListener(v -> {
            banner.dismiss();
            goIntent(activity, bean.getType(), bean.getId(), bean.getPostId(), bean.getParam(), bean.getUrl(), bean.getText(),
                    bean.getShare_title(), bean.getShare_desc(), bean.getShare_img());
        });
        banner.showAtLocation(anchor, Gravity.TOP, 0, 0);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (banner.isShowing() && !activity.isFinishing()) {
                banner.dismiss();
            }
        }, BANNER_MILLIS);
    }

    public static void goIntent(Context context, int type, int id, int postId, String param, String url, String text,
                                String shareTitle, String shareDesc, String shareImg) {
        String target = !TextUtils.isEmpty(param) ? param : !TextUtils.isEmpty(url) ? url : String.valueOf(id);
        Lazy.onBannerOrPosterClick(context, type, target, 0, "push", shareTitle, shareDesc, shareImg);
    }
}
