/*
 * Response whose data carries a single integer role.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsulInforoleBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing role reads as 0; what each value means is decided by the callers.
         */
        private int role;

        public int getRole() {
            return role;
        }
    }
}
