/*
 * Response with a list of entries, each holding an id, a customerName, a timeStr, and two ints,
 * num and status.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultDateRiliBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String customerName;
        private int id;
        /**
         * num and status read 0 when missing, so a zero cannot be told apart from an absent value.
         */
        private int num;
        private int status;
        /**
         * Raw server text; it is not parsed here.
         */
        private String timeStr;

        public String getCustomerName() {
            return customerName;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
