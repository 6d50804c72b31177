/*
 * Carries a parsed recommend answer: BaseResponse's shared fields plus one data object holding a
 * course and a course package, each with a cover, an id and a title. There are only private fields
 * and getters, so the values are filled by a parser that writes the fields directly. Any part the
 * answer leaves out reads as null, or 0 for the ints.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MainVipRecommendBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CourseBean course;
        private CoursePackageBean coursePackage;

        public CourseBean getCourse() {
            return course;
        }

        public CoursePackageBean getCoursePackage() {
            return coursePackage;
        }

        public static class CourseBean {

            private String cover;
            private int id;
            private String title;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CoursePackageBean {

            /**
             * Read separately from id below; the class holds both numbers as given and does not
             * relate one to the other.
             */
            private int coursePackageId;
            private String cover;
            private int id;
            private String title;

            public int getCoursePackageId() {
                return coursePackageId;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
