/*
 * Answers a bind request. Its data reports two booleans, needMerge and receiveMember, plus
 * nickname, avatar and unionId strings. BaseResponse.isSuccess also accepts the NEED_MERGE code,
 * so callers that care read getCode as well.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class WxBindBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A boolean field is false when its key is missing, and receiveMember below works the same
         * way.
         */
        private boolean needMerge;
        private boolean receiveMember;
        private String nickname;
        private String avatar;
        private String unionId;

        public boolean isNeedMerge() {
            return needMerge;
        }

        public boolean isReceiveMember() {
            return receiveMember;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUnionId() {
            return unionId;
        }
    }
}
