/*
 * Response whose payload pairs a long expireTime and an int isMember with a UserInfoBean imported
 * from the shared user package.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.UserInfoBean;

public class MainUserVipBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A long, so a value too large for an int still fits; it reads 0 when absent.
         */
        private long expireTime;
        /**
         * Held as an int, not a boolean, so callers compare it against specific numbers rather
         * than treating it as true or false.
         */
        private int isMember;
        private UserInfoBean userInfo;

        public long getExpireTime() {
            return expireTime;
        }

        public int getIsMember() {
            return isMember;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }
    }
}
