/*
 * Holds a banner list and a package list under data. The JSON key package is a Java keyword, so
 * Gson maps it onto packageX through the annotation.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.BannerBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoursePackageListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null if its key is absent.
         */
        private List<BannerBean> banner;
        @SerializedName("package")
        private List<SubjectPackageBean> packageX;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<SubjectPackageBean> getPackageX() {
            return packageX;
        }
    }
}
