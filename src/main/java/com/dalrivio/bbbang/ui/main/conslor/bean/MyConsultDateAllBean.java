/*
 * Response with a list of entries, each pairing a customerName with a timeStr; both are read-only
 * Strings.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultDateAllBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String customerName;
        /**
         * timeStr is raw text in whatever format the server uses; nothing here checks it.
         */
        private String timeStr;

        public String getCustomerName() {
            return customerName;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
