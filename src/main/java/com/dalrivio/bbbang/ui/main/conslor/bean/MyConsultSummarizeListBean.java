/*
 * Models a response with a list of summaries, each carrying an id, summary text, title and an
 * update time string.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultSummarizeListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reads 0 when unset, so an entry with id 0 cannot be told apart from one without an id.
         */
        private int id;
        private String summary;
        private String title;
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
