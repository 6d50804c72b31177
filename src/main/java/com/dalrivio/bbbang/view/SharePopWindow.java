/*
 * Shows a bottom popup with sharing choices for one piece of content: WeChat friend, WeChat
 * moments, forwarding to a consultant, and image sharing. Each constructor copies the share
 * details into fields and then calls initView. initView inflates the layout, shows the consultant
 * and image rows depending on source, wires one shared click listener and dims the host activity
 * window. The friend and moments rows log analytics events and pass the details to
 * WxShareComponent. The other two rows dismiss the popup and launch another activity. Every
 * dismissal goes through the dismiss listener, which restores the window to full opacity.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.ImageShareActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultForwardCourseActivity;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class SharePopWindow extends PopupWindow {

    private View mView;
    WxShareComponent wxShareComponent;
    private Context context;
    private int shareType;
    private int id;
    private String title;
    private String imgCover;
    private String desc;
    private String url;
    private String source;
    private String sellType;
    private int from;
    private String tip;
    private String shareExtra;
    private String extra;
    /**
     * Shared by all four option rows and chosen by view id. The friend and moments rows share
     * first and then dismiss. The consultant and image rows dismiss first and then launch their
     * screen.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    shareToFriend();
                    dismiss();
                    break;
                case R.id.pengyouquan:
                    shareToWxCirble();
                    dismiss();
                    break;
                case R.id.zixunshi:
                    dismiss();
                    if (!TextUtils.isEmpty(extra)) {
                        // extra is parsed as an int course value, so it must be a numeric string
                        // or parseInt throws NumberFormatException. A null or empty extra skips
                        // the launch but still closes the popup.
                        MyConsultForwardCourseActivity.launch(context, id, Integer.parseInt(extra), title, source);
                    }
                    break;
                case R.id.shareimg:
                    dismiss();
                    // When the twelve-argument constructor was used, shareExtra was never
                    // assigned, so null is passed here.
                    ImageShareActivity.launch(context, shareExtra, source);
                    break;
            }
        }
    };

    /**
     * Always logs a share-detail click tagged with source. If url starts with the fixed live-page
     * prefix, it also logs a live event carrying id. The scene argument is 2, whereas
     * shareToWxCirble passes 1. url must be non-null because startsWith is called on it.
     */
    public void shareToFriend() {
        BBAnalytics.submitEvent(mView.getContext(), AnalyticsEvent.builder()
                .event("click").page("share_dtl")
                .source(source)
                .element("share_dtl_wx").create());
        if (url.startsWith("https://h5web.shareapp.example/wxpay/livePage?p=bang&id=")) {
            BBAnalytics.submitEvent(mView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("live_dtl_share_friends").addParameter("liveid", id + "").create());
        }
        wxShareComponent.share2WxWebPage(shareType, id,title,desc,imgCover,url, 2,source,sellType,from);
    }

    /**
     * Mirrors shareToFriend, with the pyq element names and scene argument 1 instead of 2.
     */
    public void shareToWxCirble() {
        BBAnalytics.submitEvent(mView.getContext(), AnalyticsEvent.builder()
                .event("click").page("share_dtl")
                .source(source)
                .element("share_dtl_pyq").create());

        if (url.startsWith("https://h5web.shareapp.example/wxpay/livePage?p=bang&id=")) {

            BBAnalytics.submitEvent(mView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("live_dtl_share_pyq").addParameter("liveid", id + "").create());
        }

        wxShareComponent.share2WxWebPage(shareType, id,title,desc,imgCover,url, 1,source, sellType,from);

    }

    /**
     * All field assignments must come before initView, which reads source and tip from the fields
     * to decide row visibility.
     */
    public SharePopWindow(final Activity context, int shareType, int id, String title, String imgCover, String desc,
                          String url, final String source, String sellType, int from, String tip, String extra, String shareExtra) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.id = id;
        this.title = title;
        this.imgCover = imgCover;
        this.desc = desc;
        this.url = url;
        this.source = source;
        this.sellType = sellType;
        this.from = from;
        this.tip = tip;
        this.extra = extra;
        this.shareExtra = shareExtra;
        initView(context);
    }

    /**
     * Identical to the other constructor except that shareExtra is not set.
     */
    public SharePopWindow(final Activity context, int shareType, int id, String title, String imgCover, String desc,
                          String url, final String source, String sellType, int from, String tip, String extra) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.id = id;
        this.title = title;
        this.imgCover = imgCover;
        this.desc = desc;
        this.url = url;
        this.source = source;
        this.sellType = sellType;
        this.from = from;
        this.tip = tip;
        this.extra = extra;
        initView(context);
    }

    //初始化
    private void initView(final Activity context) {
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_share, null);
        LinearLayout weixinghaoyou = (LinearLayout) mView.findViewById(R.id.weixinghaoyou);
        LinearLayout pengyouquan = (LinearLayout) mView.findViewById(R.id.pengyouquan);
        LinearLayout zixunshi = (LinearLayout) mView.findViewById(R.id.zixunshi);
        LinearLayout shareimg = (LinearLayout) mView.findViewById(R.id.shareimg);
        TextView tvShareTip = (TextView) mView.findViewById(R.id.tv_share_tip);
        TextView shareCancle = (TextView) mView.findViewById(R.id.share_cancle);
        // The consultant row is made visible only for the pkg_dtl or course sources, and only when
        // SPManager.getMainConsultRoal() returns true. Otherwise it keeps the visibility set in
        // the layout.
        if (source != null && (source.equals("pkg_dtl") || source.equals("course")) && SPManager.getMainConsultRoal()) {
            zixunshi.setVisibility(View.VISIBLE);
        }
        //可以分享位图的详情
        if (source != null && (source.equals("sj_dtl") || source.equals("live_dtl") || source.equals("pkg_dtl") || source.equals("course"))) {
            shareimg.setVisibility(View.VISIBLE);
        }
        //分享提示
        if (TextUtils.isEmpty(tip)) {
            // When tip is null or empty, the row is removed with GONE instead of showing blank
            // text.
            tvShareTip.setVisibility(View.GONE);
        } else {
            tvShareTip.setText(tip);
            tvShareTip.setVisibility(View.VISIBLE);
        }
        //取消按钮
        shareCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
                // dismiss() also fires the dismiss listener, which resets alpha to 1f, so this
                // line repeats that reset.
                backgroundAlpha(context, 1f);
            }
        });
        //设置按钮监听
        weixinghaoyou.setOnClickListener(itemsOnClick);
        pengyouquan.setOnClickListener(itemsOnClick);
        zixunshi.setOnClickListener(itemsOnClick);
        shareimg.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出窗体不获取焦点，点击外部可关闭
        this.setFocusable(false);
        // Because the popup is not focusable, key events stay with the activity. With outside
        // touch enabled and the transparent background set below, touching outside the popup
        // dismisses it.
        this.setOutsideTouchable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //背景变暗
        backgroundAlpha(context, 0.5f);
        //添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close path: an option click, the cancel button or an outside
                // touch.
                UmengHelper.event21();
                backgroundAlpha(context, 1f);
            }
        });
        // Fetched with the application context instead of the activity.
        wxShareComponent = WxShareComponent.getInstance(context.getApplication());
    }

    /**
     * Changes the alpha of the whole host activity window, not just the popup. For example, 0.5f
     * draws the activity at half opacity and 1f makes it fully opaque again.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
