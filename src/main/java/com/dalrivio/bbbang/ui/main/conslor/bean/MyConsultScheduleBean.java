/*
 * Models a response listing months, each with a month string and a list of time entries that hold
 * a start time and a time format string.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultScheduleBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String month;
        /**
         * Null when a month has no entries assigned, so loops over getTimeList() must guard
         * against null.
         */
        private List<TimeListBean> timeList;

        public String getMonth() {
            return month;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public static class TimeListBean {

            private String startTime;
            private String timeFormat;

            public String getStartTime() {
                return startTime;
            }

            public String getTimeFormat() {
                return timeFormat;
            }
        }
    }
}
