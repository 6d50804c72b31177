/*
 * Holds a response whose data is a list of per-class records: ids, a class name, credits taken and
 * course counts.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyListBean extends BaseResponse {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, so it is null rather than empty when no list was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int classId;
        private String className;
        /**
         * creditsTaken is a double while the two course counts are ints, so 3.5 credits keep their
         * fraction.
         */
        private double creditsTaken;
        private int learnedCourseNum;
        private int renew;
        private int studentId;
        private int totalCourse;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public double getCreditsTaken() {
            return creditsTaken;
        }

        public int getLearnedCourseNum() {
            return learnedCourseNum;
        }

        public int getRenew() {
            return renew;
        }

        public int getStudentId() {
            return studentId;
        }

        public int getTotalCourse() {
            return totalCourse;
        }
    }
}
