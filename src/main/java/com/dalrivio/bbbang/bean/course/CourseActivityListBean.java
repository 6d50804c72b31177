/*
 * Lists entries under data.list. Each entry has a title, an integer id and an integer type paired
 * with a string param.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CourseActivityListBean extends BaseResponse {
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
            private String title;
            private int id;
            /**
             * type is 0 if absent and is read together with param below.
             */
            private int type;
            private String param;

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getParam() {
                return param;
            }
        }
    }
}
