/*
 * Server response holding a list of student rows and a separate me entry. Each ListBean row has
 * credit, ranking, avatar, student id, name and task count. MeBean has the same fields except
 * student id and task count. All fields are read-only here.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyClassListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Wraps the row list and the me entry; the getters return them as stored, nulls included.
     */
    public static class DataBean {

        private List<ListBean> list;
        private MeBean me;

        public List<ListBean> getList() {
            return list;
        }

        public MeBean getMe() {
            return me;
        }

        public static class ListBean {

            /**
             * credit is a double, while ranking and taskNum are ints.
             */
            private double credit;
            private int ranking;
            private String studentAvatar;
            private int studentId;
            private String studentName;
            private int taskNum;

            public double getCredit() {
                return credit;
            }

            public int getRanking() {
                return ranking;
            }

            public String getStudentAvatar() {
                return studentAvatar;
            }

            public int getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getTaskNum() {
                return taskNum;
            }
        }

        /**
         * Has no studentId or taskNum, so code that shows the me entry cannot read those from it.
         */
        public static class MeBean {

            private double credit;
            private int ranking;
            private String studentAvatar;
            private String studentName;

            public double getCredit() {
                return credit;
            }

            public int getRanking() {
                return ranking;
            }

            public String getStudentAvatar() {
                return studentAvatar;
            }

            public String getStudentName() {
                return studentName;
            }
        }
    }
}
