// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): group system message types.
package com.tencent.imsdk;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
