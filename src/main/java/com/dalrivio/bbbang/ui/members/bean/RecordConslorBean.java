/*
 * Response model for a list of earnings entries. Each entry pairs a counselor's avatar and name
 * with an EarningsRecordBean holding commission, customer name, pay time and price. Values are
 * only read through getters, so unset fields keep their Java defaults.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class RecordConslorBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private CounselorBean counselor;
        /**
         * Either object can be null on its own, so check both counselor and earningsRecord before
         * reading from them.
         */
        private EarningsRecordBean earningsRecord;

        public CounselorBean getCounselor() {
            return counselor;
        }

        public EarningsRecordBean getEarningsRecord() {
            return earningsRecord;
        }

        public static class CounselorBean {

            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * This type has the same four fields as the EarningsRecordBean types in RecordCourseBean,
         * RecordPsyBean and RecordVipBean. Each one is still a separate nested type, so code
         * written for one cannot take another without copying.
         */
        public static class EarningsRecordBean {

            private double commission;
            private String customerName;
            /**
             * Stored as a long; narrowing it to an int would wrap any value above 2147483647.
             */
            private long payTime;
            private double price;

            public double getCommission() {
                return commission;
            }

            public String getCustomerName() {
                return customerName;
            }

            public long getPayTime() {
                return payTime;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
