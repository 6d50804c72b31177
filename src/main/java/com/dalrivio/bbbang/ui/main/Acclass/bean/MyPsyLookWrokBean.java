/*
 * Holds a response whose data is one submitted item: the author's avatar and nickname, an id,
 * text, a list of image strings and a submit time.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyLookWrokBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private int id;
        private List<String> imgs;
        private String nickname;
        /**
         * submitTime is a long, wider than the int id, and reads as 0 when never assigned.
         */
        private long submitTime;
        private String text;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getNickname() {
            return nickname;
        }

        public long getSubmitTime() {
            return submitTime;
        }

        public String getText() {
            return text;
        }
    }
}
