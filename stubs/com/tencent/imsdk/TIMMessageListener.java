// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): incoming messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
