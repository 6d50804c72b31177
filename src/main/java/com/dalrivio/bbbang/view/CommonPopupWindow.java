/*
 * A popup window built from one layout, whose title, subtitle, icon and two buttons are public so
 * callers can set text and listeners before showing it. Building it dims the host activity's
 * window to half alpha right away. Its dismiss listener restores full alpha, so the dim lasts from
 * construction until dismissal, whether or not the popup was shown in between.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.R;

public class CommonPopupWindow extends PopupWindow {
    private View mPopView;
    public TextView tvLeft;
    public TextView tvRight;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ImageView ivIcon;

    public CommonPopupWindow(Activity context) {
        super(context);
        init(context);
        setPopupWindow();
    }

    private void init(final Activity context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_live_yuding, null);
        tvLeft = mPopView.findViewById(R.id.tv_popup_common_left);
        tvRight = mPopView.findViewById(R.id.tv_popup_common_right);
        tvTitle = mPopView.findViewById(R.id.tv_popup_common_title);
        tvSubTitle = mPopView.findViewById(R.id.tv_popup_common_subtitle);
        ivIcon = mPopView.findViewById(R.id.iv_popup_common_icon);
        backgroundAlpha(context, 0.5f);
        // 设置PopupWindow消失监听方法
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popWindow消失时恢复背景透明度
                backgroundAlpha(context, 1f);
            }
        });
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  //设置弹出窗口的高
        this.setFocusable(true);  //设置弹出窗口可获得焦点
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A fully transparent background drawable, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 设置添加屏幕背景透明度
     *
     * @param bgAlpha 1：表示不透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window, e.g. 0.5 makes it half
        // transparent. The same attributes object is written back, so the window's other settings
        // are kept. FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
