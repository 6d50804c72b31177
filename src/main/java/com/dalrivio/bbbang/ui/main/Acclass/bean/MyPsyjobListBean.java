/*
 * Holds a response whose data is a list of task entries with a long date, plain text, an int
 * status, an int taskId and a title.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyjobListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * date is a long and reads as 0 when never assigned, so a 0 cannot be told apart from a
         * missing value.
         */
        private long date;
        private String plainText;
        private int status;
        private int taskId;
        private String title;

        public long getDate() {
            return date;
        }

        public String getPlainText() {
            return plainText;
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
    }
}
