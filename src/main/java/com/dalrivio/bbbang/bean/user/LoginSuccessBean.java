/*
 * Holds the login reply. Its data extends UserInfoBean with forceBind and receiveMember.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class LoginSuccessBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The login payload that SPManager.saveUserInfo stores, plus two flags. */
    public static class DataBean extends UserInfoBean {
        /**
         * Both flags are primitive booleans, so they read false when the reply left them out.
         */
        private boolean forceBind;
        private boolean receiveMember;

        public boolean isForceBind() {
            return forceBind;
        }

        public boolean isReceiveMember() {
            return receiveMember;
        }
    }
}
