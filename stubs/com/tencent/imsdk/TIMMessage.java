// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a message and its elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;
    String sender;
    String senderNickname;
    String senderFaceUrl;

    /** Sets the sender with the nickname and face of its profile. */
    void setSender(String user, String nickname, String faceUrl) {
        sender = user;
        senderNickname = nickname;
        senderFaceUrl = faceUrl;
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public String getSenderFaceUrl() {
        return senderFaceUrl;
    }
}
