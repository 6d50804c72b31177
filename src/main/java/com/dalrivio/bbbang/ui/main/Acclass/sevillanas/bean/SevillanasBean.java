/*
 * Holds a response that extends BaseResponse with a timestamp and a nested data object carrying a
 * package id, a share string and two QR code strings, all exposed through plain getters and
 * setters.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class SevillanasBean extends BaseResponse {

    private long timestamp;
    private DataBean data;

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
     * Strings left unset stay null and cpkId stays 0 until set.
     */
    public static class DataBean {

        private int cpkId;
        private String share;
        private String appleQrcode;
        private String weComQrcode;

        public String getAppleQrcode() {
            return appleQrcode;
        }

        public void setAppleQrcode(String appleQrcode) {
            this.appleQrcode = appleQrcode;
        }

        public String getWeComQrcode() {
            return weComQrcode;
        }

        public void setWeComQrcode(String weComQrcode) {
            this.weComQrcode = weComQrcode;
        }

        public int getCpkId() {
            return cpkId;
        }

        public void setCpkId(int cpkId) {
            this.cpkId = cpkId;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }
}
