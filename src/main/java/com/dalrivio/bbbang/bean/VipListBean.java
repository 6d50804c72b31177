/*
 * Lists options under data.list. Each option has an integer id, a double price, a name and an
 * is_default integer.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class VipListBean extends BaseResponse {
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
            private int id;
            /**
             * The price is a double, so an amount such as 9.9 is not held exactly and has small
             * rounding in binary.
             */
            private double price;
            private String name;
            /**
             * is_default is an int flag, and it is 0 when the key is absent.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public int getIs_default() {
                return is_default;
            }
        }
    }
}
