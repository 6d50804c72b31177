/*
 * Models a response with one leave detail: reasons, the original and new time ranges, a status
 * code and a user name.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultLeaveDetailBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String leaveReasons;
        /**
         * Both time ranges are single Strings, so their start and end are not split or validated
         * here.
         */
        private String leaveTimeRange;
        private String newTimeRange;
        /**
         * A bare int code with no named constants in this class. It reads 0 when unset.
         */
        private int status;
        private String userName;

        public String getLeaveReasons() {
            return leaveReasons;
        }

        public String getLeaveTimeRange() {
            return leaveTimeRange;
        }

        public String getNewTimeRange() {
            return newTimeRange;
        }

        public int getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }
    }
}
