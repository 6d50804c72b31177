/*
 * Top-anchored panel that exposes a single text view through getBut for the caller to wire. Its
 * constructor passes 194 dp, converted to pixels for the screen density, where the other dialogs
 * pass wrap-content.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class HelpVideoEndDialog extends BaseDialog {



    TextView title;
    TextView but;



    public HelpVideoEndDialog(Activity context) {
        super(context, DensityUtil.dp2px(194f), Gravity.TOP, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        but = findViewById(R.id.help_video_end_tv);
    }

    public TextView getBut() {
        return but;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.help_video_end;
    }


}
