/*
 * Response carrying one boolean, onlineStatus, nested in its data object. It is read as
 * getData().isOnlineStatus(), which needs data to be non-null.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class VisiteronLineState extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean onlineStatus;

        public boolean isOnlineStatus() {
            return onlineStatus;
        }
    }
}
