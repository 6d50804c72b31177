/*
 * Details one item under data: an id and title, four share_* strings, a webView string, detail
 * text, a double price and an integer psycholStatus. Every field has only a getter.
 */
package com.dalrivio.bbbang.bean.acclass;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class AcclassDetailBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String share_title;
        private String share_cover;
        private String share_desc;
        private String share_h5_url;
        private String webView;
        private String detail;
        /**
         * The price is a double, so a value such as 0.1 is not held exactly, and it is 0.0 when
         * absent.
         */
        private double price;
        /**
         * This integer status is 0 if the answer leaves it out.
         */
        private int psycholStatus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_cover() {
            return share_cover;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_h5_url() {
            return share_h5_url;
        }

        public String getWebView() {
            return webView;
        }

        public String getDetail() {
            return detail;
        }

        public double getPrice() {
            return price;
        }

        public int getPsycholStatus() {
            return psycholStatus;
        }
    }
}
