/*
 * Holds one detail page: title, detail text, id, share title, image, description and h5 link, and
 * a nested priceInfo with a double price, all read through getData.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class PsychDetailBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String detail;
        /**
         * Null unless filled, so check it before calling getPrice; CounselorListBean declares a
         * separate class of the same shape.
         */
        private PriceInfoBean priceInfo;
        private int id;
        private String share_title;
        private String share_img;
        private String share_desc;
        /**
         * The share fields are plain strings with no fallback values.
         */
        private String share_h5_url;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public int getId() {
            return id;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_h5_url() {
            return share_h5_url;
        }

        public static class PriceInfoBean {
            private double price;

            public double getPrice() {
                return price;
            }
        }
    }
}
