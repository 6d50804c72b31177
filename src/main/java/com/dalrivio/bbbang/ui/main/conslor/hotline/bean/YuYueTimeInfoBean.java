/*
 * Response whose data is a list of entries, each with an id, a status and a timeStr text.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class YuYueTimeInfoBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int status;
        private String timeStr;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only mutable field, so a caller can change an entry's status in place.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
