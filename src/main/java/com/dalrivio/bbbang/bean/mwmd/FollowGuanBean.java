/*
 * Response whose data holds one int, num, read with getNum. It reads 0 when the field was never
 * filled.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class FollowGuanBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
