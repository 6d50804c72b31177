/*
 * Response model for a list of earnings entries on courses. Each entry pairs an EarningsRecordBean
 * (commission, customer name, pay time, price) with a MustCoursesVOBean giving the course cover
 * and title. Unset fields keep their Java defaults, because nothing here writes them.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class RecordCourseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private EarningsRecordBean earningsRecord;
        /**
         * Can be null while earningsRecord is present, so a row that shows the course title needs
         * its own null check.
         */
        private MustCoursesVOBean mustCoursesVO;

        public EarningsRecordBean getEarningsRecord() {
            return earningsRecord;
        }

        public MustCoursesVOBean getMustCoursesVO() {
            return mustCoursesVO;
        }

        /**
         * Has the same fields as its namesakes in the other Record beans, but it is its own type
         * and is not interchangeable with them.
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

            /**
             * Keep this as a long; casting it to an int wraps any value above 2147483647.
             */
            public long getPayTime() {
                return payTime;
            }

            public double getPrice() {
                return price;
            }
        }

        public static class MustCoursesVOBean {

            private String cover;
            private String title;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
