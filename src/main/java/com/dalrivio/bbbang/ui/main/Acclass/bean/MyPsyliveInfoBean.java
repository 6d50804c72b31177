/*
 * Holds a response whose data is one DataBean with a cover, an int liveId, an int liveStatus and a
 * startTime string.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyliveInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private int liveId;
        private int liveStatus;
        /**
         * startTime is kept as a String, so comparing times needs a parse.
         */
        private String startTime;

        public String getCover() {
            return cover;
        }

        public int getLiveId() {
            return liveId;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
