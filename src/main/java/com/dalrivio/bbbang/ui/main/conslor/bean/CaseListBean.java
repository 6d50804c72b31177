/*
 * Response with a list of case entries, each holding an id and a title, plus an integer payNum;
 * every field is exposed through getters only.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CaseListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * With no setters, both fields keep whatever the response supplied; a missing list stays
         * null and a missing payNum reads 0.
         */
        private List<ListBean> list;
        private int payNum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPayNum() {
            return payNum;
        }

        public static class ListBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
