package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/** Course detail response whose payload is a CourseBean. */
public class CourseDetailBean extends BaseResponse {
    private CourseBean data;

    public CourseBean getData() {
        return data;
    }
}
