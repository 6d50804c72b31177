/*
 * Models a response listing messages, each with a class name, a JSON content string, a message id
 * and a time.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultMsgBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        /**
         * Kept as a raw string that this class never parses, so decoding is left to the caller.
         * messageId and msgTime are longs, so values beyond int range fit.
         */
        private String contentJson;
        private long messageId;
        private long msgTime;

        public String getClassName() {
            return className;
        }

        public String getContentJson() {
            return contentJson;
        }

        public long getMessageId() {
            return messageId;
        }

        public long getMsgTime() {
            return msgTime;
        }
    }
}
