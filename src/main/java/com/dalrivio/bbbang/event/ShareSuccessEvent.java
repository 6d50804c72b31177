/*
 * Wraps one open-SDK BaseResp, set at construction and handed back unchanged by getBaseResp();
 * null is accepted.
 */
package com.dalrivio.bbbang.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ShareSuccessEvent {
    private BaseResp baseResp;

    public ShareSuccessEvent(BaseResp baseResp) {
        this.baseResp = baseResp;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }
}
