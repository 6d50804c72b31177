/*
 * Holds a response whose data pairs a list of ListBean entries with an int total. Each entry
 * carries author fields, content text, an isExcellent int, task and user ids, and an untyped
 * sisterContent list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyYouXuiWorkBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * total is stored apart from the list and is not computed from it, so it can differ from
         * getList().size().
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {

            private String avatar;
            private String content;
            private int isExcellent;
            private String nickname;
            /**
             * Typed as List<Object>, so callers must check and cast each element before using it.
             */
            private List<Object> sisterContent;
            private int taskId;
            private int userId;
            /**
             * userTaskId is a separate int from taskId and userId, and each of them reads 0 when
             * never assigned.
             */
            private int userTaskId;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public int getIsExcellent() {
                return isExcellent;
            }

            public String getNickname() {
                return nickname;
            }

            public List<Object> getSisterContent() {
                return sisterContent;
            }

            public int getTaskId() {
                return taskId;
            }

            public int getUserId() {
                return userId;
            }

            public int getUserTaskId() {
                return userTaskId;
            }
        }
    }
}
