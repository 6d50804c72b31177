/*
 * Holds a response whose data is one DataBean carrying two text messages, each read through a
 * getter and null if never set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyGuideBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String helpTipsMsg;
        private String welcomeMsg;

        public String getHelpTipsMsg() {
            return helpTipsMsg;
        }

        public String getWelcomeMsg() {
            return welcomeMsg;
        }
    }
}
