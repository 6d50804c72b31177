/*
 * Server response whose data is a list of EmoCoachPackageBean entries, read through its getter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class EmotionalTypeCourseBean extends BaseResponse {

    private List<EmoCoachPackageBean> data;

    public List<EmoCoachPackageBean> getData() {
        return data;
    }
}
