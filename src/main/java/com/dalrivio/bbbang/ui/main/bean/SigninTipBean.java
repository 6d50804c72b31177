/*
 * Carries a parsed answer with the single flag isCheckInReminder under data; the flag reads as
 * false when the answer omits it.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class SigninTipBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean isCheckInReminder;

        public boolean isIsCheckInReminder() {
            return isCheckInReminder;
        }
    }
}
