/*
 * Response whose data is a list of entries with two cover strings, a price, an int id, pv and
 * total_period, and a newtips flag.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeVipSubjectBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        /**
         * A separate string from cover; either may be null while the other is set.
         */
        private String cover169;
        private int id;
        /**
         * A primitive boolean, so a missing value reads as false.
         */
        private boolean newtips;
        /**
         * A double, so fractional amounts keep their decimals; a missing value reads as 0.0.
         */
        private double price;
        private int pv;
        private String title;
        private int total_period;

        public String getCover() {
            return cover;
        }

        public String getCover169() {
            return cover169;
        }

        public int getId() {
            return id;
        }

        public boolean isNewtips() {
            return newtips;
        }

        public double getPrice() {
            return price;
        }

        public int getPv() {
            return pv;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_period() {
            return total_period;
        }
    }
}
