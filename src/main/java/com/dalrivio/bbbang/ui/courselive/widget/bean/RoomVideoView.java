/*
 * Wraps a TXCloudVideoView with the user it shows, a used flag, a kick button and loading views.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * <p>类简述：RoomVideoView</p>
 */

public class RoomVideoView {
    /**
     * Starts hidden and unused; userID and the other views stay null until set.
     */
    public RoomVideoView(TXCloudVideoView view) {
        videoView = view;
        videoView.setVisibility(View.GONE);
        isUsed       = false;
    }
    TXCloudVideoView videoView;
    String          userID;
    boolean         isUsed;
    Button kickButton;
    FrameLayout loadingBkg;
    ImageView loadingImg;
}
