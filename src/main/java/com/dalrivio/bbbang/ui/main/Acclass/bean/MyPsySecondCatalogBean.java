/*
 * Holds a response whose data is a list of catalog entries, each with a course id and name, a
 * secondary catalog id and two int flags, learned and onsale.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsySecondCatalogBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int courseId;
        private String courseName;
        /**
         * learned and onsale are ints rather than booleans, so callers compare them against
         * specific values.
         */
        private int learned;
        private int onsale;
        private int secondaryCatalogId;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getLearned() {
            return learned;
        }

        public int getOnsale() {
            return onsale;
        }

        public int getSecondaryCatalogId() {
            return secondaryCatalogId;
        }
    }
}
