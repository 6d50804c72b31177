/*
 * Adds one int, psycholId, to the fields inherited from BaseResponse, with a plain getter and
 * setter.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class WebPsyCholdBean extends BaseResponse {

    private int psycholId;

    public int getPsycholId() {
        return psycholId;
    }

    public void setPsycholId(int psycholId) {
        this.psycholId = psycholId;
    }

}
