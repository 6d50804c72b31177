/*
 * Reply to a collect action; its data holds one collect_id integer, which stays 0 when not set.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class DoCollectBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int collect_id;

        public int getCollect_id() {
            return collect_id;
        }
    }
}
