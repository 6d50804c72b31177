/*
 * Declares a playback contract keyed by user ID, with audio muting for one user or for all.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.inter;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface ITXLivePlayerRoom {

    void init(Context applicationContext);

    /**
     * Start and stop report their outcome through a TXCallback code and message.
     */
    void startPlay(String userId, TXCloudVideoView renderView, TXCallback cb);

    void stopPlay(String userId, TXCallback cb);

    void muteAllRemoteAudio(boolean mute);

    void muteRemoteAudio(String userId, boolean mute);

    void stopAllPlay();

    void showVideoDebugLog(boolean isShow);
}
