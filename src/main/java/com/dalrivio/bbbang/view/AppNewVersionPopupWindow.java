/*
 * Popup that shows details of a new app version, filled from a VersionCheckBean. The constructor
 * inflates popup_app_new_version and caches its generic views, then installs that view as a
 * full-size popup with a transparent background. displayNewVersionPacageInfo later fills separate
 * version text views, looked up by their own ids.
 */
package com.dalrivio.bbbang.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.VersionCheckBean;

public class AppNewVersionPopupWindow extends PopupWindow {
    /**
     * Public so callers can set texts and click listeners directly; each is null when the layout
     * lacks its id.
     */
    public TextView tvLeft;
    public TextView tvRight;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ImageView ivIcon;

    //赋view
    private View popView;

    public AppNewVersionPopupWindow(Activity context) {
        super(context);
        init(context);
        // Must follow init, because setPopupWindow installs popView, which init creates.
        setPopupWindow();
    }

    //初始化
    @SuppressLint("InflateParams")
    private void init(Activity mContext) {
        popView = LayoutInflater.from(mContext).inflate(R.layout.popup_app_new_version, null);
        tvLeft = popView.findViewById(R.id.tv_popup_common_left);
        tvRight = popView.findViewById(R.id.tv_popup_common_right);
        tvTitle = popView.findViewById(R.id.tv_popup_common_title);
        tvSubTitle = popView.findViewById(R.id.tv_popup_common_subtitle);
        ivIcon = popView.findViewById(R.id.iv_popup_common_icon);
    }


    //设置样式
    private void setPopupWindow() {
        this.setContentView(popView);//设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽
        // Both dimensions match the parent, so the popup covers the whole window it is shown over.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//设置高
        this.setAnimationStyle(R.style.mypopwindow_anim_style);//设置动画
        // The literal is octal zero, so the color is 0, which is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0000000000));//设置背景透明
    }


    /**
     * 将新版本信息显示
     *
     * @param info
     */
    public void displayNewVersionPacageInfo(VersionCheckBean info){
        // A null bean leaves the texts as inflated. getData() must be non-null, since every line
        // below dereferences it.
        if (info == null){
            return;
        }
        // The version title has a different id from tvTitle's, and this local variable shadows
        // that field.
        TextView tvTitle = popView.findViewById(R.id.tv_popup_version_title);
        tvTitle.setText(info.getData().getVersion() + "版本上线");
        TextView tvPackageSize = popView.findViewById(R.id.tv_popup_package_size);
        tvPackageSize.setText("包大小："+info.getData().getBag_size());
        TextView tvPackageTime = popView.findViewById(R.id.tv_popup_package_time);
        tvPackageTime.setText("更新时间："+info.getData().getBag_uptime());
        TextView tvPackageRemark = popView.findViewById(R.id.tv_popup_package_remark);
        // Concatenating with an empty string turns the remark into text, so a null remark appears
        // as the word null.
        tvPackageRemark.setText(""+info.getData().getRemark());
    }
}
