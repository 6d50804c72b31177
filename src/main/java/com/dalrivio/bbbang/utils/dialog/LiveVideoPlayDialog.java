/*
 * Centered dialog built from the dialog_liveplay layout that only exposes its cancel, sure and
 * content text views. It reacts to no clicks itself, so callers attach listeners and text through
 * the getters once initView has run.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class LiveVideoPlayDialog extends BaseDialog {

    TextView cancel;
    TextView sure;
    TextView content;

    /**
     * Passes wrap-content, center gravity, 0 and match-parent to BaseDialog, which decides how
     * these size and place the window.
     */
    public LiveVideoPlayDialog(@NonNull Activity context) {
        super(context, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0,
                FrameLayout.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        cancel = findViewById(R.id.cancel_tv);
        sure = findViewById(R.id.sure_tv);
        content = findViewById(R.id.content);
    }

    /**
     * The getters return null until initView has filled the fields.
     */
    public TextView getCancel() {
        return cancel;
    }

    public TextView getSure() {
        return sure;
    }

    public TextView getContent() {
        return content;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_liveplay;
    }
}
