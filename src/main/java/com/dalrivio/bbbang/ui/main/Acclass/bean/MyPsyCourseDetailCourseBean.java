/*
 * Response wrapper whose data field holds a single MyPsyCourseDetailBean alongside the
 * BaseResponse fields.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyCourseDetailCourseBean extends BaseResponse {

    private MyPsyCourseDetailBean data;

    public MyPsyCourseDetailBean getData() {
        return data;
    }

    public void setData(MyPsyCourseDetailBean data) {
        this.data = data;
    }
}
