/*
 * Holds a data object with an ordered list of field and title string pairs, and does not extend
 * BaseResponse. The list is returned as stored, without a copy, so a caller's edits show through
 * later calls.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.util.List;

public class MyConsultInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SortDataBean> sortData;

        public List<SortDataBean> getSortData() {
            return sortData;
        }

        public static class SortDataBean {

            private String field;
            private String title;

            public String getField() {
                return field;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
