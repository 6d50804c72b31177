// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): group tips types.
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join, Quit, Kick
}
