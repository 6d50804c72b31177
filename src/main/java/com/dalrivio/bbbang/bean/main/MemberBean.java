/*
 * Response whose data holds one boolean, read with isExpire48Hour. It reads false when the field
 * was never set.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MemberBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean expire48Hour;

        public boolean isExpire48Hour() {
            return expire48Hour;
        }
    }
}
