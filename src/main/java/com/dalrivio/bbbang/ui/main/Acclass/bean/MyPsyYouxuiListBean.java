/*
 * Holds a response whose data is a list of entries, each a comment string and a list of image
 * strings; both lists are returned as stored and are null when never set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyYouxuiListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String comment;
        private List<String> images;

        public String getComment() {
            return comment;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
