/*
 * Response whose data is a list of the shared SubjectPackageBean type, so its elements follow that
 * class's fields.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeNewSubjectBean extends BaseResponse {

    private List<SubjectPackageBean> data;

    public List<SubjectPackageBean> getData() {
        return data;
    }
}
