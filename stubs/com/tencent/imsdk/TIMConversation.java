// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a conversation. A C2C custom
// message goes through V2TIMManager (and reaches this process only when sent to its own user); a
// group message reaches the message listeners here when the user logged in here is a member of the
// group (this process has no other member to hear it); any other message is just reported sent.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        TIMElem elem = message.getElementCount() > 0 ? message.getElement(0) : null;
        if (type == TIMConversationType.C2C && elem instanceof TIMCustomElem) {
            V2TIMManager.getInstance().sendC2CCustomMessage(((TIMCustomElem) elem).getData(), peer,
                    new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            callback.onError(code, desc);
                        }

                        @Override
                        public void onSuccess(V2TIMMessage sent) {
                            callback.onSuccess(message);
                        }
                    });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(message));
            if (type == TIMConversationType.Group) {
                message.conversation = this;
                message.sender = TIMManager.getInstance().getLoginUser();
                TIMManager.getInstance().passToMembers(message);
            }
        }
    }
}
