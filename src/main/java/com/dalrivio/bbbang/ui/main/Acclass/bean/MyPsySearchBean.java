/*
 * Holds a response whose data is a list of search results, each with a catalog name, a course name
 * and two int ids.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsySearchBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String catalogName;
        private int courseId;
        private String courseName;
        /**
         * Both ids are ints and read as 0 when never assigned, so a 0 cannot be told apart from a
         * missing value.
         */
        private int coursePackageId;

        public String getCatalogName() {
            return catalogName;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCoursePackageId() {
            return coursePackageId;
        }
    }
}
