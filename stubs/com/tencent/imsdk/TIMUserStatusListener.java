// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): login status events (never reported here).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
