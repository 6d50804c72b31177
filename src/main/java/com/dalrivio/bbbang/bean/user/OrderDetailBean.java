/*
 * Holds one order's details. showPrice, price and differencePrice are strings, and alongside them
 * sit the creation and payment times, a period, a pay type and the order number.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class OrderDetailBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String iconUrl;
        private String title;
        /**
         * showPrice, price and differencePrice are stored independently. Nothing here computes
         * differencePrice from the other two, so a caller that needs them to agree must check this
         * itself.
         */
        private String showPrice;
        private String price;
        private String differencePrice;
        private String createTime;
        private String payTime;
        /**
         * period and payType are raw ints, and this class does not interpret them.
         */
        private int period;
        private int payType;
        private String orderNo;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getDifferencePrice() {
            return differencePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPeriod() {
            return period;
        }

        public int getPayType() {
            return payType;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
