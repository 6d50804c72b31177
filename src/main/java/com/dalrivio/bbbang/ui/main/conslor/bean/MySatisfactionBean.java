/*
 * Models a response whose data wraps a list of entries, each with an id, a status, a visit type,
 * and evaluation and invitation time strings.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MySatisfactionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Both times stay as text. Nothing here parses or compares them.
             */
            private String evaluateTime;
            private int id;
            private String invitationTime;
            /**
             * status and visitType are bare int codes with no named constants here, and both read
             * 0 when unset.
             */
            private int status;
            private int visitType;

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public int getId() {
                return id;
            }

            public String getInvitationTime() {
                return invitationTime;
            }

            public int getStatus() {
                return status;
            }

            public int getVisitType() {
                return visitType;
            }
        }
    }
}
