/*
 * Response that groups time slots under a moon string. Each DataBean holds a check flag and a list
 * of TimesBean slots, and each slot has an id, serverTimeRange text and its own check flag.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultDateBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * check has a setter at both levels so selection can be toggled in place; the two flags
         * are independent, and setting a group's flag does not change its slots.
         */
        private boolean check;
        private String moon;
        /**
         * Null when the response omits it, so check it before iterating.
         */
        private List<TimesBean> times;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getMoon() {
            return moon;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public static class TimesBean {

            private boolean check;
            private int id;
            /**
             * The range is a single String; its start and end are not split out or validated.
             */
            private String serverTimeRange;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getId() {
                return id;
            }

            public String getServerTimeRange() {
                return serverTimeRange;
            }
        }
    }
}
