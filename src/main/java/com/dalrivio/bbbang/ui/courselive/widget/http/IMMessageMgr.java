/*
 * Wraps the process-wide Tencent IM SDK singletons so that live-room code can sign in, keep one
 * room group, send messages and get events back. The joined group id is a static field, so every
 * instance sends to and filters by the same group. createGroup and joinGroup set it. initialize
 * with a new user, unInitialize, logout, quitGroup, deleteGroup and a delete notice for that group
 * clear it. SDK results and incoming events are posted to a main-looper Handler, so callers always
 * get them later on the main thread, even errors found before any SDK call. Incoming events are
 * delivered only while a listener is set, and only after initialize has registered this object
 * with the SDK.
 */
package com.dalrivio.bbbang.ui.courselive.widget.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tencent IM messaging of the MLVB live room: login, one joined group (the room; membership belongs
 * to the sign-in, so every manager of it hears and sends to the group joined), group text and
 * custom messages and C2C custom messages. A C2C body of the form {"cmd":…,"data":…} reaches the
 * receiver as (cmd, data as JSON); any other body as ("", body). Callbacks run on the main thread.
 */
public class IMMessageMgr implements TIMMessageListener {
    /**
     * Error code passed when there is no group id, and also by sendC2CCustomMessage when the
     * target user id is null.
     */
    public static final int ERR_NO_GROUP = -1;

    private final Context context;
    /**
     * Main-looper handler used by post; every callback and listener call goes through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read inside each posted runnable rather than when the runnable is posted, so events still
     * queued after unInitialize nulls it are dropped.
     */
    private IMMessageListener listener;
    /**
     * Static, so it is shared by all instances; null means no joined group, and then group sends,
     * member lookup and delete fail with ERR_NO_GROUP.
     */
    private static String groupId;

    /**
     * Results arrive on the main thread; onSuccess gets the new group id from createGroup, the
     * member list from getGroupMembers, and no arguments elsewhere.
     */
    public interface Callback {
        void onError(int code, String errInfo);

        void onSuccess(Object... args);
    }

    public interface IMMessageListener {
        void onConnected();

        void onDisconnected();

        void onPusherChanged();

        void onGroupTextMessage(String groupId, String userId, String userName, String headPic, String message);

        void onGroupCustomMessage(String groupId, String userId, String message);

        void onC2CCustomMessage(String userId, String cmd, String message);

        void onGroupDestroyed(String groupId);

        void onDebugLog(String line);

        void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> users);

        void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> users);

        void onForceOffline();
    }

    public IMMessageMgr(Context context) {
        // Keeps the application context, which the SDK init needs, instead of the caller's
        // context.
        this.context = context.getApplicationContext();
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before any other call; userId must not be null. Listeners are registered again on
     * every call, then login happens only if a different user is signed in.
     */
    public void initialize(String userId, String userSig, int sdkAppId, Callback callback) {
        TIMManager manager = TIMManager.getInstance();
        // Init runs only when the SDK is not yet initialized; a failed init reports code -1 and
        // skips listener setup.
        if (!manager.isInited() && !manager.init(context, new TIMSdkConfig(sdkAppId))) {
            post(() -> callback.onError(-1, "IM init failed"));
            return;
        }
        manager.setUserConfig(new TIMUserConfig()
                .setConnectionListener(connListener)
                .setUserStatusListener(statusListener)
                .setGroupEventListener(groupEventListener));
        manager.addMessageListener(this);
        // The same user is already signed in, so the group id is kept and success is reported
        // without a new login.
        if (userId.equals(manager.getLoginUser())) {
            post(() -> callback.onSuccess());
            return;
        }
        // A new login starts with no joined group.
        groupId = null;
        manager.login(userId, userSig, callBack(callback));
    }

    /** Leaves the joined group and stops listening; the IM login stays for other users of it. */
    public void unInitialize() {
        // The quit result is ignored because callBack(null) drops it.
        TIMManager.getInstance().removeMessageListener(this);
        if (groupId != null) {
            TIMGroupManager.getInstance().quitGroup(groupId, callBack(null));
            groupId = null;
        }
        listener = null;
    }

    public void logout(Callback callback) {
        // The field is cleared without quitting the group, and before the logout result arrives.
        groupId = null;
        TIMManager.getInstance().logout(callBack(callback));
    }

    public void setSelfProfile(String nickname, String avatar) {
        HashMap<String, Object> profile = new HashMap<>();
        // Null nickname or avatar is sent as an empty string; the profile update result is
        // ignored.
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nickname == null ? "" : nickname);
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, avatar == null ? "" : avatar);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, callBack(null));
    }

    public void createGroup(String groupId, String groupName, Callback callback) {
        // Requests an AVChatRoom group under the caller's id; on success the id the SDK returns
        // becomes the joined group.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", groupName);
        param.setGroupId(groupId);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }

            @Override
            public void onSuccess(String id) {
                // The class name is needed because the parameter groupId shadows the static field.
                IMMessageMgr.groupId = id;
                post(() -> callback.onSuccess(id));
            }
        });
    }

    public void joinGroup(String groupId, Callback callback) {
        // The application message is empty; only success records the group as joined.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }

            @Override
            public void onSuccess() {
                // Writes the static field, since the parameter of the same name shadows it.
                IMMessageMgr.groupId = groupId;
                post(() -> callback.onSuccess());
            }
        });
    }

    /**
     * Without a group this reports success at once.
     */
    public void quitGroup(Callback callback) {
        if (groupId == null) {
            post(() -> callback.onSuccess());
            return;
        }
        String id = groupId;
        // The field is cleared before the SDK answers, so it stays null even if the quit fails.
        groupId = null;
        TIMGroupManager.getInstance().quitGroup(id, callBack(callback));
    }

    public void deleteGroup(Callback callback) {
        if (groupId == null) {
            // Unlike quitGroup, a missing group is reported as an error.
            post(() -> callback.onError(ERR_NO_GROUP, "no group"));
            return;
        }
        String id = groupId;
        // Cleared up front, so a failed delete still leaves no joined group.
        groupId = null;
        TIMGroupManager.getInstance().deleteGroup(id, callBack(callback));
    }

    /** The members of the joined group, passed as a List of TIMGroupMemberInfo. */
    public void getGroupMembers(Callback callback) {
        // Fails fast instead of passing a null id to the SDK.
        if (groupId == null) {
            post(() -> callback.onError(ERR_NO_GROUP, "no group"));
            return;
        }
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                post(() -> callback.onSuccess(members));
            }
        });
    }

    public void sendGroupTextMessage(String text, Callback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // A null groupId makes send report ERR_NO_GROUP.
        send(TIMConversationType.Group, groupId, elem, callback);
    }

    public void sendGroupCustomMessage(String data, Callback callback) {
        send(TIMConversationType.Group, groupId, customElem(data), callback);
    }

    public void sendC2CCustomMessage(String toUserId, String data, Callback callback) {
        // A null toUserId also yields ERR_NO_GROUP with the text "no group".
        send(TIMConversationType.C2C, toUserId, customElem(data), callback);
    }

    private TIMCustomElem customElem(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        // Encodes as UTF-8, matching the decoding in onNewMessages; data must not be null.
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        return elem;
    }

    /**
     * Sends one message holding one element to the conversation of the given type and peer;
     * success passes no arguments, not the sent message.
     */
    private void send(TIMConversationType type, String peer, TIMElem elem, Callback callback) {
        if (peer == null) {
            post(() -> callback.onError(ERR_NO_GROUP, "no group"));
            return;
        }
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(type, peer).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                post(() -> callback.onSuccess());
            }
        });
    }

    /**
     * Checks each element on its own. Text and custom elements from the joined group go to the
     * group callbacks, and C2C custom elements go through onC2CCustom. A delete notice for the
     * joined group clears it. All else is dropped, for example text in a C2C chat or messages from
     * another group.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            TIMConversationType type = message.getConversation().getType();
            String peer = message.getConversation().getPeer();
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                // Fails whenever groupId is null, so group messages are ignored until a group is
                // joined.
                if (type == TIMConversationType.Group && peer.equals(groupId)) {
                    if (elem instanceof TIMTextElem) {
                        String text = ((TIMTextElem) elem).getText();
                        post(() -> {
                            if (listener != null) {
                                listener.onGroupTextMessage(peer, message.getSender(), message.getSenderNickname(),
                                        message.getSenderFaceUrl(), text);
                            }
                        });
                    } else if (elem instanceof TIMCustomElem) {
                        String data = new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8);
                        post(() -> {
                            if (listener != null) {
                                listener.onGroupCustomMessage(peer, message.getSender(), data);
                            }
                        });
                    }
                } else if (type == TIMConversationType.C2C && elem instanceof TIMCustomElem) {
                    onC2CCustom(message.getSender(), new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                } else if (elem instanceof TIMGroupSystemElem) {
                    TIMGroupSystemElem system = (TIMGroupSystemElem) elem;
                    // Only deletion of the joined group matters; notices for other groups pass by.
                    if (system.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
                            && system.getGroupId().equals(groupId)) {
                        // Cleared before posting, so sends made in onGroupDestroyed already fail
                        // with ERR_NO_GROUP.
                        groupId = null;
                        post(() -> {
                            if (listener != null) {
                                listener.onGroupDestroyed(system.getGroupId());
                            }
                        });
                    }
                }
            }
        }
        return false;
    }

    /**
     * Example: {"cmd":"a","data":{"x":1}} gives cmd "a" and data {"x":1}. A string value such as
     * "data":"hi" keeps its quotes, and [1] gives ("", "[1]").
     */
    private void onC2CCustom(String sender, String body) {
        String cmd = "";
        String data = body;
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("cmd") && json.getAsJsonObject().has("data")) {
                JsonObject object = json.getAsJsonObject();
                // getAsString throws on an object, array or JSON null, so the catch leaves cmd ""
                // and data the whole body.
                cmd = object.get("cmd").getAsString();
                data = object.get("data").toString();
            }
        } catch (RuntimeException e) {
            // not JSON: the body goes as it is
        }
        // Copies into effectively final locals so the lambda can use them.
        String finalCmd = cmd;
        String finalData = data;
        post(() -> {
            if (listener != null) {
                listener.onC2CCustomMessage(sender, finalCmd, finalData);
            }
        });
    }

    /**
     * Handles tips only for the joined group that carry changed user info. Join tips report
     * entries, Quit and Kick tips report exits, and other tip types are dropped.
     */
    private final TIMGroupEventListener groupEventListener = new TIMGroupEventListener() {
        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
            if (!elem.getGroupId().equals(groupId) || elem.getChangedUserInfo() == null) {
                return;
            }
            // The profiles are copied into a new list before posting.
            ArrayList<TIMUserProfile> users = new ArrayList<>(elem.getChangedUserInfo().values());
            post(() -> {
                if (listener == null) {
                    return;
                }
                if (elem.getTipsType() == TIMGroupTipsType.Join) {
                    listener.onGroupMemberEnter(elem.getGroupId(), users);
                } else if (elem.getTipsType() == TIMGroupTipsType.Quit || elem.getTipsType() == TIMGroupTipsType.Kick) {
                    listener.onGroupMemberExit(elem.getGroupId(), users);
                }
            });
        }
    };

    /**
     * The disconnect code and description are not passed on; the Wi-Fi auth event is ignored.
     */
    private final TIMConnListener connListener = new TIMConnListener() {
        @Override
        public void onConnected() {
            post(() -> {
                if (listener != null) {
                    listener.onConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int code, String desc) {
            post(() -> {
                if (listener != null) {
                    listener.onDisconnected();
                }
            });
        }

        @Override
        public void onWifiNeedAuth(String name) {
        }
    };

    /**
     * Both a forced sign-out and an expired signature reach the listener as onForceOffline.
     */
    private final TIMUserStatusListener statusListener = new TIMUserStatusListener() {
        @Override
        public void onForceOffline() {
            post(() -> {
                if (listener != null) {
                    listener.onForceOffline();
                }
            });
        }

        @Override
        public void onUserSigExpired() {
            post(() -> {
                if (listener != null) {
                    listener.onForceOffline();
                }
            });
        }
    };

    /**
     * Adapts the SDK's no-value callback. A null callback drops the result, and otherwise the
     * result is posted to the main thread.
     */
    private TIMCallBack callBack(Callback callback) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    post(() -> callback.onError(code, desc));
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    post(() -> callback.onSuccess());
                }
            }
        };
    }

    private void post(Runnable runnable) {
        // Always queues the runnable, even on the main thread, so results never arrive inside the
        // calling method.
        handler.post(runnable);
    }
}
