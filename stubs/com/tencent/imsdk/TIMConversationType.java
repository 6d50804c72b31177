// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): conversation types.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
