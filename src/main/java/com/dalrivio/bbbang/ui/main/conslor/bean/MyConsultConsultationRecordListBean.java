/*
 * Response with a list of records, each holding an id, a title, a remark and an updateTime string.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultConsultationRecordListBean extends BaseResponse {

    /**
     * The list keeps the order in which the response delivered it and stays null when absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String remark;
        private String title;
        /**
         * updateTime is text, so sorting the list by time requires parsing it first.
         */
        private String updateTime;

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
