// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): per-user listeners; see TIMManager (they are never called).
package com.tencent.imsdk;

public class TIMUserConfig {
    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        return this;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        return this;
    }
}
