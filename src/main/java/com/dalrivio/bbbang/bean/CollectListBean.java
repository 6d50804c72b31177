/*
 * Holds a list of collected items, each with ids for course, course package and teacher plus a
 * title, subtitle and cover. Unlike most replies here it does not extend BaseResponse, so it
 * carries only the list.
 */
package com.dalrivio.bbbang.bean;

import java.util.List;

public class CollectListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Kept as an int rather than a boolean; its values are not interpreted here.
         */
        private int isSchool;
        private int course_id;
        private int course_package_id;
        private int teacherId;
        private int id;
        private String title;
        private String subtitle;
        private String cover;

        public int getIsSchool() {
            return isSchool;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getCourse_package_id() {
            return course_package_id;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCover() {
            return cover;
        }
    }
}
