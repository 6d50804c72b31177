/*
 * Response model for the live room's audience list: BaseResponse plus one data object whose
 * userInfo list holds each user's avater and nickname.
 */
package com.dalrivio.bbbang.ui.courselive.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LiveAudienceBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here sets this list, so it stays null unless filled from outside; check before
         * iterating.
         */
        private List<UserInfoBean> userInfo;

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            private String avater;
            private String nickname;

            public String getAvater() {
                return avater;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
