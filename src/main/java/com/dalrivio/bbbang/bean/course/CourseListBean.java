/*
 * Holds a course list page. data.list holds courses with a cover, teacher, labels, sale flags,
 * length and view count, and data.pages holds ranges with int min and max bounds. ListBean and
 * PagesBean each have a settable selected int, the only setters here, so the UI can mark a chosen
 * course or range on the parsed objects without a new request.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CourseListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private List<PagesBean> pages;

        public List<ListBean> getList() {
            return list;
        }

        public List<PagesBean> getPages() {
            return pages;
        }

        public static class ListBean {
            private int id;
            /**
             * selected is 0 until the server sends a value or setSelected stores one.
             */
            private int selected;
            private int period;
            private String cover;
            private String title;
            private String teacher_name;
            private String teacher_title;
            /**
             * label is null rather than empty when the key is missing, so check it before
             * iterating.
             */
            private List<String> label;
            /**
             * is_free, sell_type, has_buy and is_member are ints rather than booleans, and each is
             * 0 when omitted.
             */
            private int is_free;
            private int sell_type;
            private int has_buy;
            private int is_member;
            private int length;
            private int pv;
            private int invite_state;
            private int subtype;

            public int getId() {
                return id;
            }

            public int getSelected() {
                return selected;
            }

            /**
             * This changes only local state, and the item is not sent anywhere.
             */
            public void setSelected(int selected) {
                this.selected = selected;
            }

            public int getPeriod() {
                return period;
            }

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

            public List<String> getLabel() {
                return label;
            }

            public int getIs_free() {
                return is_free;
            }

            public int getSell_type() {
                return sell_type;
            }

            public int getHas_buy() {
                return has_buy;
            }

            public int getIs_member() {
                return is_member;
            }

            public int getLength() {
                return length;
            }

            public int getPv() {
                return pv;
            }

            public int getInvite_state() {
                return invite_state;
            }

            public int getSubtype() {
                return subtype;
            }
        }

        /**
         * Each entry is one range with an int min and an int max, and which bound is inclusive is
         * not set here.
         */
        public static class PagesBean {
            private int min;
            private int max;
            private int selected;

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }

            public int getSelected() {
                return selected;
            }

            /**
             * This mutates the parsed object only and makes no request.
             */
            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
