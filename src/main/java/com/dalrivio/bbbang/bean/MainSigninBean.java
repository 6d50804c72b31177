/*
 * Reply whose data holds one receivingMember flag, read via isReceivingMember and false when not
 * set.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MainSigninBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean receivingMember;

        public boolean isReceivingMember() {
            return receivingMember;
        }
    }
}
