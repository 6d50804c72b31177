/*
 * Response carrying one boolean flag, receive, inside DataBean.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class IsHavaCouponBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive boolean, so an absent value reads as false.
         */
        private boolean receive;

        public boolean isReceive() {
            return receive;
        }
    }
}
