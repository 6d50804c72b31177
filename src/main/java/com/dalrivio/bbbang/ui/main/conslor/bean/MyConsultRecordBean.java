/*
 * Models a response with one record made of free-text sections: accompanyingRecords,
 * consultingAssignment, contentOverview, methodSuggestion, realityCheck, selfFunction,
 * socialFunction, remark and a title.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultRecordBean extends BaseResponse {

    /**
     * Null when the response carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String with a getter and no setter. A section never assigned reads null
     * rather than an empty string, so callers have to handle null.
     */
    public static class DataBean {

        private String accompanyingRecords;
        private String consultingAssignment;
        private String contentOverview;
        private String methodSuggestion;
        private String realityCheck;
        private String remark;
        private String selfFunction;
        private String socialFunction;
        private String title;

        public String getAccompanyingRecords() {
            return accompanyingRecords;
        }

        public String getConsultingAssignment() {
            return consultingAssignment;
        }

        public String getContentOverview() {
            return contentOverview;
        }

        public String getMethodSuggestion() {
            return methodSuggestion;
        }

        public String getRealityCheck() {
            return realityCheck;
        }

        public String getRemark() {
            return remark;
        }

        public String getSelfFunction() {
            return selfFunction;
        }

        public String getSocialFunction() {
            return socialFunction;
        }

        public String getTitle() {
            return title;
        }
    }
}
