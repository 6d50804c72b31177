/*
 * Response whose data is a list of entries with a cover, an int id and a title, each null or 0
 * until filled.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class FinalVipRecmondBean extends BaseResponse {

    /**
     * Null when absent, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private int id;
        private String title;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
