/*
 * Centered warning dialog from dialog_live_screenshotwarn with a title, a content text and a
 * confirm text; content is written through setContent, while the title and confirm views are
 * returned for the caller to fill and wire, since no listener is set here.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ScreenShotWarnDialog extends BaseDialog {
    private TextView livescreenshot;//点击确认
    private TextView content;//内容
    private TextView title;//标题
    public ScreenShotWarnDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        livescreenshot = (TextView) findViewById(R.id.live_screenshot_tv);
        content = (TextView) findViewById(R.id.live_screenshot_content);
        title = (TextView) findViewById(R.id.live_screenshot_title);
    }

    public void initdata(){

    }

    @Override
    public void onClick(View v) {

    }

    public TextView getLivescreenshot() {
        return livescreenshot;
    }

    /**
     * content has no getter, so this is the only way to change it; calling it before initView
     * throws a NullPointerException.
     */
    public void setContent(String s) {
        content.setText(s);
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_live_screenshotwarn;
    }
}
