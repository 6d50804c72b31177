// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): IM in this process, no
// network. initSDK succeeds, login succeeds for the user given, and the old TIM* API shares this state.
// Groups live in this process (an unknown group joined here is taken to exist); group calls succeed
// except where noted (10025/10021 group id in use, 10013 already a member). A message goes to the
// listeners here only when it is addressed to the user logged in here: a C2C message to that user;
// group messages and group events come from other members, so none arrives. Callbacks arrive on the
// main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance holds all IM state for the process, and sdkAppID, config, the SDK listener and
 * userSig are never read, so initSDK and login cannot fail here for a bad app ID or signature as
 * they can in the real SDK.
 */
public class V2TIMManager {
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    private static final int ERR_GROUP_ID_IN_USE = 10021;
    private static final int ERR_GROUP_ALREADY_OWNER = 10025;
    private static final int ERR_GROUP_ALREADY_MEMBER = 10013;
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;
    private final V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
    final Map<String, Group> groups = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new ArrayList<>();
    private int lastId;

    static class Group {
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String name, String owner) {
            this.name = name;
            this.owner = owner;
        }
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return V2TIMSignalingManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        post(() -> {
            loginUser = userID;
            selfInfo.userID = userID;
            callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (info.nickName != null) {
            selfInfo.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            selfInfo.faceUrl = info.faceUrl;
        }
        succeed(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    /**
     * The listener is dropped, unlike in the real SDK, which keeps it for group callbacks.
     */
    public void setGroupListener(V2TIMGroupListener listener) {
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String msgID = "msg_" + (++lastId);
        boolean toSelf = userID != null && userID.equals(loginUser);
        post(() -> {
            callback.onSuccess(new V2TIMMessage());
            if (toSelf) {
                for (V2TIMSimpleMsgListener listener : new ArrayList<>(msgListeners)) {
                    listener.onRecvC2CCustomMessage(msgID, selfInfo, customData);
                }
            }
        });
        return msgID;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        post(() -> callback.onSuccess(new V2TIMMessage()));
        return "msg_" + (++lastId);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String id = groupID != null ? groupID : "@TGS#" + (++lastId);
        Group existing = groups.get(id);
        if (existing != null) {
            boolean own = loginUser != null && loginUser.equals(existing.owner);
            post(() -> callback.onError(own ? ERR_GROUP_ALREADY_OWNER : ERR_GROUP_ID_IN_USE, "group id in use"));
            return;
        }
        Group group = new Group(groupName, loginUser);
        group.members.add(loginUser);
        groups.put(id, group);
        post(() -> callback.onSuccess(id));
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group(null, null);
            groups.put(groupID, group);
        }
        boolean added = group.members.add(loginUser);
        post(() -> {
            if (added) {
                callback.onSuccess();
            } else {
                callback.onError(ERR_GROUP_ALREADY_MEMBER, "already group member");
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (group != null) {
            group.members.remove(loginUser);
        }
        succeed(callback);
    }

    /**
     * Any logged-in user and any group ID succeed here, even for a group that does not exist,
     * while the real SDK refuses a dismiss by anyone but the owner.
     */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        groups.remove(groupID);
        succeed(callback);
    }

    /**
     * Only the logged-in user gets a nickname and face URL here, and other members carry just
     * their user ID, whereas the real SDK returns each member's profile.
     */
    V2TIMGroupMemberFullInfo member(String userID) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.userID = userID;
        if (userID != null && userID.equals(loginUser)) {
            info.nickName = selfInfo.nickName;
            info.faceUrl = selfInfo.faceUrl;
        }
        return info;
    }

    private static void succeed(V2TIMCallback callback) {
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
