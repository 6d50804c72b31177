/*
 * Holds the user's order list. Each order has an icon, a title, a pay time, an order number and a
 * price, all as strings, plus int type and id fields.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class OrderBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {
            private String iconUrl;
            private String payTime;
            private String title;
            /**
             * orderNo is a String and orderId is an int. They are separate fields, and nothing
             * here relates them.
             */
            private String orderNo;
            /**
             * price is kept as a String, so a caller must parse it before doing any arithmetic. It
             * is null when absent.
             */
            private String price;
            private int orderType;
            private int orderId;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getTitle() {
                return title;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPrice() {
                return price;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getOrderId() {
                return orderId;
            }
        }
    }
}
