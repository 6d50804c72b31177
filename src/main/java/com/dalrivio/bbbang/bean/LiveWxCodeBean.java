/*
 * Holds one weChatNumber string under data; unlike most replies it does not extend BaseResponse.
 */
package com.dalrivio.bbbang.bean;

public class LiveWxCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String weChatNumber;

        public String getWeChatNumber() {
            return weChatNumber;
        }
    }
}
