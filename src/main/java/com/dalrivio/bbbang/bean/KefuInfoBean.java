/*
 * Holds a contact reply: a WeChat id, a title, a redDesc line and a desc line, all strings reached
 * through getData and null when unset.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class KefuInfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String weChat;
        private String title;
        private String redDesc;
        private String desc;

        public String getWeChat() {
            return weChat;
        }

        public String getTitle() {
            return title;
        }

        public String getRedDesc() {
            return redDesc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
