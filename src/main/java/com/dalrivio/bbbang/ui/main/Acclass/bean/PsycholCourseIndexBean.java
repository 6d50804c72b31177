/*
 * Holds a response whose data is a list of sections, each with a title, a course list and an
 * isopen flag. isopen is the only field in the file with a setter, so it is the one value the
 * class lets callers change after the bean is filled.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class PsycholCourseIndexBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseBean> course;
        /**
         * Starts true when a DataBean is built through its constructor; setIsopen(false) then
         * flips it, and isIsopen reports false until it is set again.
         */
        private boolean isopen = true;
        private String title;

        public List<CourseBean> getCourse() {
            return course;
        }

        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }

        public String getTitle() {
            return title;
        }

        public static class CourseBean {

            private int auditionLength;
            /**
             * course_package_id uses an underscore, unlike the camel-case fields beside it, and
             * getCourse_package_id keeps that spelling.
             */
            private int course_package_id;
            private String cover;
            private int id;
            private int onsale;
            private String subtitle;
            private String title;

            public int getAuditionLength() {
                return auditionLength;
            }

            public int getCourse_package_id() {
                return course_package_id;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public int getOnsale() {
                return onsale;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
