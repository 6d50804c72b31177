/*
 * Response body of the course recommendation call: one data object holding three lists, namely
 * course packages, plain courses and books, where packages add sale and price fields to the course
 * fields. With the Gson converter the app's client uses, each field is filled from the JSON key of
 * the same name, so renaming a field stops it being read. A missing key leaves an object or list
 * null and a number 0.
 */
package com.dalrivio.bbbang.ui.base;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.util.List;

/** Answer of newCourseRecommend: recommended course packages, courses and books. */
public class CourseRecommendBean extends BaseResponse {
    /**
     * Null when the response has no data key, so callers check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is null, not empty, when its key is absent.
         */
        private List<CpkBean> cpk;
        private List<CourseBean> course;
        private List<BooksBean> books;

        public List<CpkBean> getCpk() {
            return cpk;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public List<BooksBean> getBooks() {
            return books;
        }

        /**
         * Base course fields. CpkBean inherits them, so a package also carries id, cover, title,
         * teacher name, teacher title and pv.
         */
        public static class CourseBean {
            private int id;
            private String cover;
            private String title;
            private String teacher_name;
            private String teacher_title;
            private int pv;

            public int getId() {
                return id;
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

            public int getPv() {
                return pv;
            }
        }

        /** A course package: the course fields plus sale state and prices. */
        public static class CpkBean extends CourseBean {
            /**
             * A second cover string kept beside the inherited cover.
             */
            private String cover169;
            /**
             * The sale and membership flags are raw ints as sent; their values are not interpreted
             * here.
             */
            private int sell_type;
            private int has_buy;
            private int is_member;
            private int has_free_course;
            private CoursePackagePrice course_package_price;

            public String getCover169() {
                return cover169;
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

            public int getHas_free_course() {
                return has_free_course;
            }

            public CoursePackagePrice getCourse_package_price() {
                return course_package_price;
            }
        }

        /**
         * Books stand apart from courses and use camelCase names, so their JSON keys are camelCase
         * too.
         */
        public static class BooksBean {
            private int id;
            private String cover;
            private String title;
            private String teacherName;
            private String tips;
            private double price;
            private String h5Url;

            public int getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTips() {
                return tips;
            }

            public double getPrice() {
                return price;
            }

            public String getH5Url() {
                return h5Url;
            }
        }
    }
}
