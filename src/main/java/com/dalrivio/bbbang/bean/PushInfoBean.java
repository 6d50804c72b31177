/*
 * Reply whose data holds two int values, startRewardPush and endRewardPush, each 0 when unset;
 * this class gives them no meaning or range.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class PushInfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int startRewardPush;
        private int endRewardPush;

        public int getStartRewardPush() {
            return startRewardPush;
        }

        public int getEndRewardPush() {
            return endRewardPush;
        }
    }
}
