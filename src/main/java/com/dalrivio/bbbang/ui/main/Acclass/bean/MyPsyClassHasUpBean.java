/*
 * Server response holding a single DataBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyClassHasUpBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds a course id and a course package id, both ints that stay 0 unless set.
     */
    public static class DataBean {

        private int courseId;
        private int coursePackageId;

        public int getCourseId() {
            return courseId;
        }

        public int getCoursePackageId() {
            return coursePackageId;
        }
    }
}
