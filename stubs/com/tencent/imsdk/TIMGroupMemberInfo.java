// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a group member (no name card is ever set).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return "";
    }
}
