/*
 * Reply whose data holds a list of CampPackageBean items, the same item type LabelInfoBean uses
 * for camp packages.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class TrainListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CampPackageBean> list;

        public List<CampPackageBean> getList() {
            return list;
        }
    }
}
