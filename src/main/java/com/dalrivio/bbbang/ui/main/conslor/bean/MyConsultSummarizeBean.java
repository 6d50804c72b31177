/*
 * Models a response with one summary and its title, read through getters. getData() returns null
 * if no data was set.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultSummarizeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String summary;
        private String title;

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }
}
