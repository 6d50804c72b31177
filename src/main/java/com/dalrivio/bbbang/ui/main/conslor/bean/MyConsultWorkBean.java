/*
 * Models a response whose data holds a list of tasks, each with a question, question and answer
 * time strings, a status code and a task id.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultWorkBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Sits inside DataBean rather than on the response itself, so callers reach it through
         * getData().getList(), and either step may return null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String answerTime;
            private String question;
            private String questionTime;
            private int status;
            private int taskId;

            public String getAnswerTime() {
                return answerTime;
            }

            public String getQuestion() {
                return question;
            }

            public String getQuestionTime() {
                return questionTime;
            }

            public int getStatus() {
                return status;
            }

            public int getTaskId() {
                return taskId;
            }
        }
    }
}
