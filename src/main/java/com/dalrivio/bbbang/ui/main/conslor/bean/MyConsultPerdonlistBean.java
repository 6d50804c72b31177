/*
 * Models a response whose data splits entries into one "me" record and a list of "other" records.
 * Both hold a date, an id and a pointsToNoteWhenForecasting text. Only the other records also
 * carry a userId.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultPerdonlistBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object, not a list. It is null when unset, so callers of getMe() should check
         * it first.
         */
        private MeBean me;
        private List<OtherBean> other;

        public MeBean getMe() {
            return me;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public static class MeBean {

            private String date;
            private int id;
            private String pointsToNoteWhenForecasting;

            public String getDate() {
                return date;
            }

            public int getId() {
                return id;
            }

            public String getPointsToNoteWhenForecasting() {
                return pointsToNoteWhenForecasting;
            }
        }

        /**
         * Repeats MeBean's fields instead of extending it, so a change to one class has to be
         * copied to the other by hand.
         */
        public static class OtherBean {

            private String date;
            private int id;
            private String pointsToNoteWhenForecasting;
            private int userId;

            public String getDate() {
                return date;
            }

            public int getId() {
                return id;
            }

            public String getPointsToNoteWhenForecasting() {
                return pointsToNoteWhenForecasting;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
