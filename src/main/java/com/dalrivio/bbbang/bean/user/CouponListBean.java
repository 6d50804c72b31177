/*
 * Holds the user's coupon list. Each item carries an amount, a title, a validity window, a
 * minimum-spend text and several int codes.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CouponListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * amount is an int, while limitPrice is a String. A caller that compares them must parse
         * limitPrice first. startDate and endDate are plain strings, and nothing here checks their
         * order.
         */
        public static class ListBean {
            private int amount;
            private String title;
            private String endDate;
            /**
             * status, contentType and contentId are passed on as raw ints. This class does not map
             * them to meanings.
             */
            private int status;
            private int contentType;
            private int contentId;
            /**
             * userCouponId identifies the user's own copy of the coupon. It is separate from
             * contentId, which names what the coupon applies to.
             */
            private int userCouponId;
            private String couponDesc;
            private String startDate;
            private String limitPrice;

            public int getAmount() {
                return amount;
            }

            public String getTitle() {
                return title;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getStatus() {
                return status;
            }

            public int getContentType() {
                return contentType;
            }

            public int getContentId() {
                return contentId;
            }

            public int getUserCouponId() {
                return userCouponId;
            }

            public String getCouponDesc() {
                return couponDesc;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getLimitPrice() {
                return limitPrice;
            }
        }
    }
}
