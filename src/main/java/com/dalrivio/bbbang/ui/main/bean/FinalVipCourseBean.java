/*
 * Response whose data is a list of labelled groups, each holding a title, an int label id and a
 * list of content entries.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class FinalVipCourseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * labelId defaults to 0 when missing, and content may be null rather than empty.
     */
    public static class DataBean {

        private List<ContentBean> content;
        private int labelId;
        private String title;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getLabelId() {
            return labelId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * id and pv are ints that read 0 when absent, with no marker to tell a missing value from
         * a real 0.
         */
        public static class ContentBean {

            private String cover;
            private int id;
            private int pv;
            private String title;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public int getPv() {
                return pv;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
