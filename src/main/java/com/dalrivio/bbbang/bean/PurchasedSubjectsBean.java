/*
 * Response wrapper whose data is itself a list of SubjectPackageBean, with no inner DataBean
 * layer; data is null until set.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class PurchasedSubjectsBean extends BaseResponse {


    private List<SubjectPackageBean> data;

    public List<SubjectPackageBean> getData() {
        return data;
    }

    public void setData(List<SubjectPackageBean> data) {
        this.data = data;
    }

}
