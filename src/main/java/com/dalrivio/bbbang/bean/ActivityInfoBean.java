/*
 * Response whose data block describes one activity: display text, sharing fields and the user's
 * sign-up state.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ActivityInfoBean extends BaseResponse {
    /**
     * Stays null when the response has no data block, so callers must check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When a reflection-based JSON mapper fills these fields, it matches keys by field name,
         * so renaming a field changes which key fills it.
         */
        private String web_link;
        private String share_title;
        private String share_desc;
        private String share_img;
        private String cover;
        private String address;
        /**
         * people, day and price are kept as strings, so no numeric parsing happens here.
         */
        private String people;
        private String day;
        private String title;
        private String subtitle;
        private String price;
        private String content;
        /**
         * An int flag that stays 0 when the key is absent.
         */
        private int has_signup;

        public String getWeb_link() {
            return web_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getCover() {
            return cover;
        }

        public String getAddress() {
            return address;
        }

        public String getPeople() {
            return people;
        }

        public String getDay() {
            return day;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }

        public int getHas_signup() {
            return has_signup;
        }
    }
}
