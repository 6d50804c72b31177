/*
 * Carries a parsed list answer of items, each with cover and link strings, an id, an unlock flag,
 * an original and a current price, a pv count, a sell type and title texts. Only getters exist,
 * and the list is null when the answer has no data.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class VipTestListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private String coverUrl;
        private String homeUrl;
        private int id;
        private boolean isUnlock;
        /**
         * Both prices are doubles, so a value such as 0.1 is held inexactly and needs formatting
         * before it is shown.
         */
        private double originalPrice;
        private double price;
        private int pv;
        private int sellType;
        private String subtitle;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public int getId() {
            return id;
        }

        public boolean isIsUnlock() {
            return isUnlock;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getPv() {
            return pv;
        }

        public int getSellType() {
            return sellType;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
