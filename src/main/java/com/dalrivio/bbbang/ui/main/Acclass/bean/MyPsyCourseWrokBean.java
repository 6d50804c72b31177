/*
 * Holds one response whose data member is a single DataBean of task text, a status code, a task id
 * and a valid period, all read-only through getters.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyCourseWrokBean extends BaseResponse {

    /**
     * Never assigned in this class, so getData returns null until something outside sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String detail;
        private String explanation;
        private int status;
        private int taskId;
        private String title;
        private String validPeriod;

        public String getDetail() {
            return detail;
        }

        public String getExplanation() {
            return explanation;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public String getValidPeriod() {
            return validPeriod;
        }
    }
}
