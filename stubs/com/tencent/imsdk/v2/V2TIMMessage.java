// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a sent message; no content is kept.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
}
