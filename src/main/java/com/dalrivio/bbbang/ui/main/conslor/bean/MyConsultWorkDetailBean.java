/*
 * Models a response with one task detail: the question, question text and image list, answer text
 * and image list, the answering user id, a status and a task id.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultWorkDetailBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both image lists hold plain strings and are returned as stored, so callers share the
         * same list object.
         */
        private List<String> answerImg;
        private String answerText;
        /**
         * Reads 0 when no answering user was assigned.
         */
        private int answerUserId;
        private String question;
        private List<String> questionImg;
        private String questionText;
        private int status;
        private int taskId;

        public List<String> getAnswerImg() {
            return answerImg;
        }

        public String getAnswerText() {
            return answerText;
        }

        public int getAnswerUserId() {
            return answerUserId;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getQuestionImg() {
            return questionImg;
        }

        public String getQuestionText() {
            return questionText;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskId() {
            return taskId;
        }
    }
}
