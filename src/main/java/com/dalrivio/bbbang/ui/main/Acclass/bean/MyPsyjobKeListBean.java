/*
 * Holds a response whose data is a list of task entries, each with a double credit, an int
 * fullMarks, an int status and a taskTitle.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyjobKeListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Has the same four fields as CaseCreditBean.ItemBean in MyPsyCreditsListBean, but is a
         * separate type.
         */
        private double credit;
        private int fullMarks;
        private int status;
        private String taskTitle;

        public double getCredit() {
            return credit;
        }

        public int getFullMarks() {
            return fullMarks;
        }

        public int getStatus() {
            return status;
        }

        public String getTaskTitle() {
            return taskTitle;
        }
    }
}
