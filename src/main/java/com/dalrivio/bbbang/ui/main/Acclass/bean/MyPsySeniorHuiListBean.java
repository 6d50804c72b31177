/*
 * Holds a response whose data is a list of pairs. Each pair joins one CommentsBean, with comment
 * text, a double credit and a time string, to one SisterBean, with an avatar and a nickname. A
 * caller reads getData, then getComments and getSister for each entry, and either of these is null
 * if never set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsySeniorHuiListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private CommentsBean comments;
        private SisterBean sister;

        public CommentsBean getComments() {
            return comments;
        }

        public SisterBean getSister() {
            return sister;
        }

        public static class CommentsBean {

            private String comment;
            private double credit;
            /**
             * time is a String, not a number, so sorting by it compares text.
             */
            private String time;

            public String getComment() {
                return comment;
            }

            public double getCredit() {
                return credit;
            }

            public String getTime() {
                return time;
            }
        }

        public static class SisterBean {

            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
