/*
 * Models a response holding a list of keyword entries, each with a keyword, a date-time string and
 * a user id.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultKeywordBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as text. No date parsing or format check happens here.
         */
        private String dataTime;
        private String keyword;
        private int userId;

        public String getDataTime() {
            return dataTime;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getUserId() {
            return userId;
        }
    }
}
