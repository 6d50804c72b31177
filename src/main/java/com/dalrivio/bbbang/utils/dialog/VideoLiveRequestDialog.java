/*
 * Centered dialog from the dialog_video_live_request layout that exposes a cancel text and a time
 * text; it sets no listeners and no text itself, so the caller wires cancel and writes the time
 * through the getters.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class VideoLiveRequestDialog extends BaseDialog {

    TextView cancel;
    TextView time;

    public VideoLiveRequestDialog(Activity activity) {
        super(activity, WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        cancel = findViewById(R.id.video_live_canel);
        time = findViewById(R.id.video_request_time);
    }

    /**
     * Returns null until initView has bound the views.
     */
    public TextView getCancel() {
        return cancel;
    }

    public TextView getTime() {
        return time;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_video_live_request;
    }

    @Override
    public void onClick(View v) {


    }
}
