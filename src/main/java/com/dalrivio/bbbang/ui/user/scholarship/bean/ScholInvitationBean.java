/*
 * Response model whose data is a list of invitation rows, each with an avatar, a nickname and an
 * invitation date. Values are read only.
 */
package com.dalrivio.bbbang.ui.user.scholarship.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ScholInvitationBean extends BaseResponse {

    private List<ShareBean> data;

    public List<ShareBean> getData() {
        return data;
    }

    public static class ShareBean {

        private String avatar;
        /**
         * Kept as a String, unlike the long payTime in the Record beans, so the date is shown as
         * received and cannot be sorted as a number.
         */
        private String invitationDate;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getInvitationDate() {
            return invitationDate;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
