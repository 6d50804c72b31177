// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): group queries over the groups
// kept by V2TIMManager; an unknown group has no info, and only members seen in this process are listed.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMManager.Group group = V2TIMManager.getInstance().groups.get(id);
            V2TIMGroupInfoResult result = new V2TIMGroupInfoResult();
            if (group != null) {
                result.groupInfo = new V2TIMGroupInfo();
                result.groupInfo.groupName = group.name;
                result.groupInfo.owner = group.owner;
                result.groupInfo.memberCount = group.members.size();
            }
            results.add(result);
        }
        V2TIMManager.post(() -> callback.onSuccess(results));
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager.Group group = V2TIMManager.getInstance().groups.get(groupID);
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        if (group != null) {
            for (String userID : group.members) {
                result.memberInfoList.add(V2TIMManager.getInstance().member(userID));
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(result));
    }
}
