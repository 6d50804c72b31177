/*
 * Response wrapper for a history grouped by day: data holds a list of days, each giving a day
 * label and its nodes, and each node carries a title, a time, a course_id and a cpkId. No list is
 * initialised here, so getList() and getNodes() return null until something fills the fields.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class UserHistoryBean extends BaseResponse {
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
            private String day;
            private List<NodesBean> nodes;

            public String getDay() {
                return day;
            }

            public List<NodesBean> getNodes() {
                return nodes;
            }

            public static class NodesBean {
                private String title;
                private String time;
                /**
                 * The two ids mix naming styles, snake case and camel case, and each getter keeps
                 * its field's spelling, so the getters are getCourse_id() and getCpkId().
                 */
                private int course_id;
                private int cpkId;

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public int getCpkId() {
                    return cpkId;
                }
            }
        }
    }
}
