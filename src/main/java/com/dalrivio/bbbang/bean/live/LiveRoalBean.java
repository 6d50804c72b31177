/*
 * Response whose data holds a single int, identity. Nothing in this code assigns it, so
 * getIdentity returns 0 until the field is filled.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class LiveRoalBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int identity;

        public int getIdentity() {
            return identity;
        }
    }
}
