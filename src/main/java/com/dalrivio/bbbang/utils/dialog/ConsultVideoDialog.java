/*
 * Centered dialog that holds a SampleCoverVideo player from its layout and hands it out through
 * getVideoPlayer, so the caller drives loading and playback. The player reference is null until
 * initView has run.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.base.BaseDialog;

public class ConsultVideoDialog extends BaseDialog {
    private SampleCoverVideo videoPlayer;

    public ConsultVideoDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        videoPlayer = (SampleCoverVideo) findViewById(R.id.consult_dialog_video);
    }

    /**
     * Returns the same player instance on every call after initView.
     */
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }
    @Override
    public int dialogLayoutId() {
        return R.layout.consult_video_dialog;
    }

    @Override
    public void onClick(View v) {

    }
}
