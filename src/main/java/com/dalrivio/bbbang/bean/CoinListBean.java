/*
 * Holds a coin listing reply: getData gives the balance plus a list of products, each with a
 * price, description and id. Getters only return stored fields and nothing in this class sets
 * them, so unfilled values stay 0 or null.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CoinListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double balance;
        private List<ListBean> list;

        public double getBalance() {
            return balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Text, unlike the double balance.
             */
            private String price;
            private String productDesc;
            private int id;

            public String getPrice() {
                return price;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public int getId() {
                return id;
            }
        }
    }
}
