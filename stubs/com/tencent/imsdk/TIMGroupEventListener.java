// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): group tips events (never reported here).
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
