/*
 * Holds a response whose data is one DataBean with a single msg string, null when never set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyHomeWorkBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
