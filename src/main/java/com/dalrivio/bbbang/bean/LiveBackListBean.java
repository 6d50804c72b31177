/*
 * Holds a list of past live sessions, each with a cover, a title, a start time as a string, a pv
 * count and an id.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LiveBackListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Declared at the top level of LiveBackListBean rather than inside DataBean, so it is referred
     * to as LiveBackListBean.ListBean.
     */
    public static class ListBean {
        private String cover;
        private String title;
        private String starttime;
        private int pv;
        private int id;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getStarttime() {
            return starttime;
        }

        public int getPv() {
            return pv;
        }

        public int getId() {
            return id;
        }
    }
}
