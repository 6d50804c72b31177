// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): the old IM API, a front for
// V2TIMManager (same login, groups and messages). Message listeners get the C2C custom messages
// addressed to the user logged in here and the messages of the groups it is a member of. The
// connection, status and group-event listeners of TIMUserConfig are never called: those events come
// from the server.
package com.tencent.imsdk;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private boolean inited;
    private final Map<TIMMessageListener, V2TIMSimpleMsgListener> listeners = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setUserConfig(TIMUserConfig config) {
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listeners.containsKey(listener)) {
            return;
        }
        V2TIMSimpleMsgListener adapter = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                TIMCustomElem elem = new TIMCustomElem();
                elem.setData(customData);
                TIMMessage message = new TIMMessage();
                message.addElement(elem);
                message.conversation = new TIMConversation(TIMConversationType.C2C, sender.getUserID());
                message.setSender(sender.getUserID(), sender.getNickName(), sender.getFaceUrl());
                listener.onNewMessages(Collections.singletonList(message));
            }
        };
        listeners.put(listener, adapter);
        V2TIMManager.getInstance().addSimpleMsgListener(adapter);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        V2TIMSimpleMsgListener adapter = listeners.remove(listener);
        if (adapter != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(adapter);
        }
    }

    /**
     * Passes a group message, with its sender's profile, on to the listeners here when the user logged in here is a
     * member of its group.
     */
    void passToMembers(TIMMessage message) {
        TIMGroupManager.getInstance().getGroupMembers(message.getConversation().getPeer(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                for (TIMGroupMemberInfo member : members) {
                    if (member.getUser() != null && member.getUser().equals(message.getSender())) {
                        message.setSender(member.getUser(), member.nickname, member.faceUrl);
                    }
                }
                for (TIMGroupMemberInfo member : members) {
                    if (member.getUser() != null && member.getUser().equals(getLoginUser())) {
                        for (TIMMessageListener listener : new ArrayList<>(listeners.keySet())) {
                            listener.onNewMessages(Collections.singletonList(message));
                        }
                    }
                }
            }
        });
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        V2TIMManager.getInstance().login(identifier, userSig, callback(callback));
    }

    public void logout(TIMCallBack callback) {
        V2TIMManager.getInstance().logout(callback(callback));
    }

    public String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    static V2TIMCallback callback(TIMCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        };
    }
}
