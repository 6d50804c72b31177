/*
 * Holds a response whose getData list gives items with cover URL, live id, live status, subtitle,
 * title and total count, all read through getters only. An unset number reads 0 and an unset
 * string reads null.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CourseTypeLiveBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String coverUrl;
        private int liveId;
        private int liveStatus;
        private String subtitle;
        private String title;
        /**
         * Kept as an int, so a count past Integer.MAX_VALUE cannot be held.
         */
        private int totalNum;

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getLiveId() {
            return liveId;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
