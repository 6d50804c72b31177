/*
 * Response holding one int package id and a list of course entries, each entry with its own int
 * course id.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeHelpData extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseListBean> courseList;
        /**
         * Separate from each courseId below and defaults to 0 when missing.
         */
        private int coursePackageId;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public int getCoursePackageId() {
            return coursePackageId;
        }

        /**
         * courseId reads 0 when absent, and title and videoCover may be null independently.
         */
        public static class CourseListBean {

            private int courseId;
            private String title;
            private String videoCover;

            public int getCourseId() {
                return courseId;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCover() {
                return videoCover;
            }
        }
    }
}
