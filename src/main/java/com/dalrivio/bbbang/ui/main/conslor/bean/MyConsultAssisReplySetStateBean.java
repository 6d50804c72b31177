/*
 * Response whose data carries a single integer status.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultAssisReplySetStateBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing status reads as the int default 0.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
