/*
 * Response wrapper whose data object carries three of the user's integer figures: the today
 * sign-in value, the study course count and the VIP day count, all read-only through getters.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class TJDataBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored as an int rather than a boolean, so callers compare it against a number; no
         * meaning for particular values is fixed in this class.
         */
        private int todayHasSignin;
        private int studyCourseNum;
        private int userVipDays;

        public int getTodayHasSignin() {
            return todayHasSignin;
        }

        public int getStudyCourseNum() {
            return studyCourseNum;
        }

        public int getUserVipDays() {
            return userVipDays;
        }
    }
}
