/*
 * Holds a response whose data joins one CourseBean and one TaskBean. The course part gives ids, a
 * cover, a teacher name and a title. The task part gives detail and explanation text, an int
 * status, a title and a valid period. Callers read getData, then getCourse or getTask, and either
 * may be null if never set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyjobBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CourseBean course;
        private TaskBean task;

        public CourseBean getCourse() {
            return course;
        }

        public TaskBean getTask() {
            return task;
        }

        public static class CourseBean {

            private int courseId;
            private int coursePackageId;
            private String cover;
            private String teacherName;
            private String title;

            public int getCourseId() {
                return courseId;
            }

            public int getCoursePackageId() {
                return coursePackageId;
            }

            public String getCover() {
                return cover;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Has the same fields as the DataBean in MyPsyCourseWrokBean except taskId, which this one
         * lacks, so the two types are not interchangeable.
         */
        public static class TaskBean {

            private String detail;
            private String explanation;
            private int status;
            private String title;
            /**
             * validPeriod is a String, so any date logic needs parsing first.
             */
            private String validPeriod;

            public String getDetail() {
                return detail;
            }

            public String getExplanation() {
                return explanation;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getValidPeriod() {
                return validPeriod;
            }
        }
    }
}
