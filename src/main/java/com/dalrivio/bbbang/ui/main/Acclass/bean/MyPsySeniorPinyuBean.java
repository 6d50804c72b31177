/*
 * Holds a response whose data is one DataBean with a single double credit and a list of comments,
 * each a comment string and a time string.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsySeniorPinyuBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentsBean> comments;
        private double credit;

        /**
         * Returns the stored list itself, which is null rather than empty when never set.
         */
        public List<CommentsBean> getComments() {
            return comments;
        }

        public double getCredit() {
            return credit;
        }

        public static class CommentsBean {

            private String comment;
            private String time;

            public String getComment() {
                return comment;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
