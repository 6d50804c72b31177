// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): connection events (never reported here).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
