// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): old group API, a front for
// V2TIMManager's groups. Members are listed without name cards.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static class CreateGroupParam {
        final String type;
        final String name;
        String groupId;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public CreateGroupParam setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callback) {
        V2TIMManager.getInstance().createGroup(param.type, param.groupId, param.name, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(String groupId) {
                callback.onSuccess(groupId);
            }
        });
    }

    public void deleteGroup(String groupId, TIMCallBack callback) {
        V2TIMManager.getInstance().dismissGroup(groupId, TIMManager.callback(callback));
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        V2TIMManager.getInstance().joinGroup(groupId, reason, TIMManager.callback(callback));
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        V2TIMManager.getInstance().quitGroup(groupId, TIMManager.callback(callback));
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<TIMGroupMemberInfo> members = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo info : result.getMemberInfoList()) {
                            members.add(new TIMGroupMemberInfo(info.getUserID(), info.getNickName(), info.getFaceUrl()));
                        }
                        callback.onSuccess(members);
                    }
                });
    }
}
