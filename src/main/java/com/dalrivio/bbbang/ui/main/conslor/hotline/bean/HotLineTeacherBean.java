/*
 * Holds the hotline teacher response: a timestamp plus a data block with two AssistantBean lists,
 * each paired with a description string, on top of whatever BaseResponse carries. HotLineFragment
 * reads both lists and merges them into one adapter list, with the reserve entries first.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HotLineTeacherBean extends BaseResponse {

    private DataBean data;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getters return the stored list objects themselves, so a caller that edits the items, as
     * HotLineFragment does with setHaveConsult, also changes the contents of this bean. Either
     * list may be null, and HotLineFragment checks for that.
     */
    public static class DataBean {

        private String reserveDesc;
        private String whenToHotlineDesc;
        private List<AssistantBean> reserveList;
        private List<AssistantBean> whenToHotline;

        public String getReserveDesc() {
            return reserveDesc;
        }

        public void setReserveDesc(String reserveDesc) {
            this.reserveDesc = reserveDesc;
        }

        public String getWhenToHotlineDesc() {
            return whenToHotlineDesc;
        }

        public void setWhenToHotlineDesc(String whenToHotlineDesc) {
            this.whenToHotlineDesc = whenToHotlineDesc;
        }

        public List<AssistantBean> getReserveList() {
            return reserveList;
        }

        public void setReserveList(List<AssistantBean> reserveList) {
            this.reserveList = reserveList;
        }

        public List<AssistantBean> getWhenToHotline() {
            return whenToHotline;
        }

        public void setWhenToHotline(List<AssistantBean> whenToHotline) {
            this.whenToHotline = whenToHotline;
        }
    }
}
