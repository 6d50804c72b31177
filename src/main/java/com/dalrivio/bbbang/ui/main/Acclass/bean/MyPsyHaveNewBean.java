/*
 * Holds a response whose data is one DataBean with two int counters, courseRenew and taskRenew,
 * which read as 0 when never assigned.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyHaveNewBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int courseRenew;
        private int taskRenew;

        public int getCourseRenew() {
            return courseRenew;
        }

        public int getTaskRenew() {
            return taskRenew;
        }
    }
}
