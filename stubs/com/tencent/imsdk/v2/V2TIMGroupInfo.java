// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): group info.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupName;
    String owner;
    int memberCount;

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return null;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
