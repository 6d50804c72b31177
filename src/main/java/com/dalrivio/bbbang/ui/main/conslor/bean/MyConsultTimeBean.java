/*
 * Models a response with the counters allTimes, hasTimes and leaveNum, plus a list of time slots.
 * Each slot holds an applicant role, a leave id, a room time id, a time range as text and a
 * status.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultTimeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each counter is returned as stored. None is computed from the list or from the other
         * counters.
         */
        private int allTimes;
        private int hasTimes;
        private int leaveNum;
        private List<ListBean> list;

        public int getAllTimes() {
            return allTimes;
        }

        public int getHasTimes() {
            return hasTimes;
        }

        public int getLeaveNum() {
            return leaveNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int applicantRole;
            /**
             * Reads 0 when a slot has no leave id assigned.
             */
            private int leaveId;
            private int roomTimeId;
            private String serverTimeRange;
            private int status;

            public int getApplicantRole() {
                return applicantRole;
            }

            public int getLeaveId() {
                return leaveId;
            }

            public int getRoomTimeId() {
                return roomTimeId;
            }

            public String getServerTimeRange() {
                return serverTimeRange;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
