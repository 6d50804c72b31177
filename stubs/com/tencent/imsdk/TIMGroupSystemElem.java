// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a group system message (only sent by the server, so never made here).
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    public TIMGroupSystemElemType getSubtype() {
        return null;
    }

    public String getGroupId() {
        return null;
    }
}
