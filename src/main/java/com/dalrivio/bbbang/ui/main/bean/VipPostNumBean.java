package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/**
 * Carries a parsed usage answer: a total count, a used count and a user VIP type int.
 */
public class VipPostNumBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The remaining count is not stored; a caller derives it, for example 5 total and 2 used
         * leaves 3.
         */
        private int totalTimes;
        private int usedTimes;
        private int userVipType;

        public int getTotalTimes() {
            return totalTimes;
        }

        public int getUsedTimes() {
            return usedTimes;
        }

        public int getUserVipType() {
            return userVipType;
        }
    }
}
