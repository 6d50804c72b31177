/*
 * Holds a response whose data is one DataBean carrying an int identity, which reads as 0 if never
 * assigned.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyIdentityBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int identity;

        public int getIdentity() {
            return identity;
        }
    }
}
