/*
 * Response wrapper listing coupon items, each with only a title and a price. The price is kept as
 * a String, not a number.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ConslorCoupeBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text as received, so any arithmetic needs parsing first.
         */
        private String price;
        private String title;

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
