// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a group tips event (only sent by the server, so never made here).
package com.tencent.imsdk;

import java.util.Map;

public class TIMGroupTipsElem extends TIMElem {
    public TIMGroupTipsType getTipsType() {
        return null;
    }

    public String getGroupId() {
        return null;
    }

    public Map<String, TIMUserProfile> getChangedUserInfo() {
        return null;
    }
}
