/*
 * Declares listener methods keyed by user ID alone, for anchor presence and stream availability
 * changes.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.inter;

public interface ITXTRTCLiveRoomDelegate {

    void onTRTCAnchorEnter(String userId);

    void onTRTCAnchorExit(String userId);

    void onTRTCStreamAvailable(String userId);

    void onTRTCStreamUnavailable(String userId);
}
