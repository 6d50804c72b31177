/*
 * Bottom-anchored share sheet from psy_poster_share_dialog with three option rows and a cancel
 * label; the option rows are exposed through getters for the caller to wire up, while the cancel
 * label is wired here. It passes Gravity.BOTTOM where most dialogs in this package pass
 * Gravity.CENTER.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

/**
 * 心理室内分享
 */
public class PsyPosterShareDialog extends BaseDialog {
    LinearLayout wxFriend,wxCirle,wxDown;
    TextView    shareCancle;

    public PsyPosterShareDialog(Activity context) {
        super(context, ConstraintLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM,0, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        wxFriend = (LinearLayout) findViewById(R.id.share_wx_friend);
        wxCirle = (LinearLayout) findViewById(R.id.share_wx_cirle);
        wxDown = (LinearLayout) findViewById(R.id.share_wx_down);
        shareCancle = (TextView) findViewById(R.id.share_wx_cancle);
        // An anonymous listener that acts like the lambdas elsewhere: the tap cancels this dialog;
        // shareCancle has no getter, so this is its only behaviour.
        shareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public LinearLayout getWxCirle() {
        return wxCirle;
    }

    public LinearLayout getWxDown() {
        return wxDown;
    }

    public LinearLayout getWxFriend() {
        return wxFriend;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.psy_poster_share_dialog;
    }
}
