package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/**
 * Reply of Mwmd.getMwUserInfo: the account's forum user, whose id the forum compares with post
 * and reply authors.
 */
public class MwUserInfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
