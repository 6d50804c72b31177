/*
 * Holds a reply listing coupons with their amounts, titles, descriptions, validity dates, user
 * coupon ids and content types.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MaxCouponBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private Double amount; // boxed: callers also call doubleValue() on it
            private String title;
            private String couponDesc;
            private String startDate;
            private String endDate;
            private int userCouponId;
            private int contentType;

            /**
             * Returns the boxed Double as stored. It is null when no amount was filled in, and
             * calling doubleValue() on it then throws a NullPointerException. Callers should check
             * for null first. CouponListBean, by contrast, keeps amount as an int, which reads 0
             * when absent.
             */
            public Double getAmount() {
                return amount;
            }

            public String getTitle() {
                return title;
            }

            public String getCouponDesc() {
                return couponDesc;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            /**
             * The user's own coupon id, held as a plain int, so it reads 0 when the value is
             * missing.
             */
            public int getUserCouponId() {
                return userCouponId;
            }

            public int getContentType() {
                return contentType;
            }
        }
    }
}
