/*
 * Holds the hotline difference response: a timestamp plus a data block of five title and text
 * strings, on top of BaseResponse. HotLineFragment shows basisTitle in its header row and keeps
 * the whole data block to pass to HotLineDiffDialog when that row is tapped.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class HotlineDiffBean extends BaseResponse{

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
     * Plain string holder with no validation, so any field left unset stays null. In the shown
     * code only basisTitle is read directly; the other fields reach HotLineDiffDialog through
     * setDiffBean.
     */
    public static class DataBean {

        private String basisTitle;
        private String differenceTitle;
        private String differenceText;
        private String serviceExplainTitle;
        private String serviceExplainText;

        public String getBasisTitle() {
            return basisTitle;
        }

        public void setBasisTitle(String basisTitle) {
            this.basisTitle = basisTitle;
        }

        public String getDifferenceTitle() {
            return differenceTitle;
        }

        public void setDifferenceTitle(String differenceTitle) {
            this.differenceTitle = differenceTitle;
        }

        public String getDifferenceText() {
            return differenceText;
        }

        public void setDifferenceText(String differenceText) {
            this.differenceText = differenceText;
        }

        public String getServiceExplainTitle() {
            return serviceExplainTitle;
        }

        public void setServiceExplainTitle(String serviceExplainTitle) {
            this.serviceExplainTitle = serviceExplainTitle;
        }

        public String getServiceExplainText() {
            return serviceExplainText;
        }

        public void setServiceExplainText(String serviceExplainText) {
            this.serviceExplainText = serviceExplainText;
        }
    }
}
