/*
 * Response whose data is a list of article-style entries made only of strings, read through
 * getters.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeArticleBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private String desc;
        private String title;
        private String webUrl;
        /**
         * Kept as a raw string; nothing here parses or checks its format.
         */
        private String ymd;

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getYmd() {
            return ymd;
        }
    }
}
