/*
 * Response wrapper whose data field holds one DataBean with three strings: a QR code link, a tip
 * and a button text.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class InvitationBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type; its fields start null and the getters return them unchanged, so callers
     * check for null before use.
     */
    public static class DataBean {
        private String qrcode_link;
        private String tip;
        private String btntext;

        public String getQrcode_link() {
            return qrcode_link;
        }

        public void setQrcode_link(String qrcode_link) {
            this.qrcode_link = qrcode_link;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getBtntext() {
            return btntext;
        }

        public void setBtntext(String btntext) {
            this.btntext = btntext;
        }
    }
}
