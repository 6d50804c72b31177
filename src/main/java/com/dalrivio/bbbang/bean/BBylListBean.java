/*
 * Response holding a titled list of course entries with cover, teacher, view count, sale and
 * membership flags and labels.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class BBylListBean extends BaseResponse {
    /**
     * Null when the response has no data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Stays null, not empty, when the key is missing.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cover;
            private String title;
            private String teacher_name;
            private String teacher_title;
            /**
             * An int, so a count above Integer.MAX_VALUE cannot be held here.
             */
            private int pv;
            /**
             * These numeric fields are ints that default to 0 when their key is absent, so a
             * missing value reads the same as 0.
             */
            private int sell_type;
            private int is_member;
            private int has_buy;
            private int has_try_link;
            private int id;
            /**
             * Stays null when the key is missing; each entry is a plain label string.
             */
            private List<String> label;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_title() {
                return teacher_title;
            }

            public int getPv() {
                return pv;
            }

            public int getSell_type() {
                return sell_type;
            }

            public int getIs_member() {
                return is_member;
            }

            public int getHas_buy() {
                return has_buy;
            }

            public int getHas_try_link() {
                return has_try_link;
            }

            public int getId() {
                return id;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}
