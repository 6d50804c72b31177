// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a listed group member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
}
