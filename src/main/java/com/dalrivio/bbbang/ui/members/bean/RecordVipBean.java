/*
 * Response model for a list of earnings entries on memberships. Each entry holds an
 * EarningsRecordBean (commission, customer name, pay time, price) and a MemberBean with a name and
 * an int period. Nothing here sets a field, so unset ones read as null or 0.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class RecordVipBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private EarningsRecordBean earningsRecord;
        private MemberBean member;

        public EarningsRecordBean getEarningsRecord() {
            return earningsRecord;
        }

        public MemberBean getMember() {
            return member;
        }

        /**
         * A separate type from the identical-looking EarningsRecordBean types in the other Record
         * beans, so a shared adapter needs its own mapping for each one.
         */
        public static class EarningsRecordBean {

            private double commission;
            private String customerName;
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

        public static class MemberBean {

            private String name;
            /**
             * An int that reads 0 when unset; its unit is not given by this class, so keep it as
             * received.
             */
            private int period;

            public String getName() {
                return name;
            }

            public int getPeriod() {
                return period;
            }
        }
    }
}
