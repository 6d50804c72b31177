// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): the info of one group asked for (null when unknown).
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    V2TIMGroupInfo groupInfo;

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
