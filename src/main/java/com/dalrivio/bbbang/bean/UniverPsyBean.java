/*
 * Holds a list of items, each with a cover, a title and an integer id. Callers reach the list with
 * getData().getData(), and either step returns null when its key is missing.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class UniverPsyBean extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /** The list sits in a second "data" object inside data. */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean {
        private String cover;
        private String title;
        /**
         * This is 0 if the item has no id key.
         */
        private int id;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }
}
