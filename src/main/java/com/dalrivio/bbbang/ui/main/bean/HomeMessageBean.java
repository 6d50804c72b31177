/*
 * Response whose data is a list of entries, each with a content string, an int id and a string
 * type.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeMessageBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int contentId;
        /**
         * A string, unlike contentId, so any comparison has to use string equality.
         */
        private String contentType;

        public String getContent() {
            return content;
        }

        public int getContentId() {
            return contentId;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
