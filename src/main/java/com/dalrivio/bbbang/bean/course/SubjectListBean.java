/*
 * Holds data.list of SubjectPackageBean, the same element type as the package list in
 * CoursePackageListBean. The list is null if its key is absent.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class SubjectListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SubjectPackageBean> list;

        public List<SubjectPackageBean> getList() {
            return list;
        }
    }
}
