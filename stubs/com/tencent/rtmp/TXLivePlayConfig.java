// Stand-in for Tencent LiteAV SDK 9.1.10566 (served, but needs native code that can't run under Robolectric): player cache settings, accepted and ignored.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean auto) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }
}
