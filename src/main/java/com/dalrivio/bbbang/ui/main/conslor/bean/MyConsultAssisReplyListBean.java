/*
 * Response with a list of reply entries, each holding an id, text, roomId, userId, an int isCommon
 * and an int selected.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultAssisReplyListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * isCommon is an int, not a boolean, so compare it with the values the server sends.
         */
        private int isCommon;
        private int roomId;
        /**
         * selected is the only field with a setter, so entries can be marked in place after
         * loading while every other field stays as received.
         */
        private int selected;
        private String text;
        private int userId;

        public int getId() {
            return id;
        }

        public int getIsCommon() {
            return isCommon;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getText() {
            return text;
        }

        public int getUserId() {
            return userId;
        }
    }
}
