package com.dalrivio.bbbang.ui.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/** Answer of isCourseLove: status 0 means the user has not rated the course yet. */
public class CourseEvaluateStateBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
