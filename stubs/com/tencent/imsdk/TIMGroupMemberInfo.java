// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a group member (no name card is ever set).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;
    /** The member's profile (known only for the user logged in here), for the messages it sends. */
    final String nickname;
    final String faceUrl;

    TIMGroupMemberInfo(String user, String nickname, String faceUrl) {
        this.user = user;
        this.nickname = nickname;
        this.faceUrl = faceUrl;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return "";
    }
}
