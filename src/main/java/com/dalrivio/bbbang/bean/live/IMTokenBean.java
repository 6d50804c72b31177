/*
 * Holds an integer roomStatus and a token string under data. The token is null and roomStatus is 0
 * when their keys are absent.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class IMTokenBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int roomStatus;
        private String token;

        public int getRoomStatus() {
            return roomStatus;
        }

        public String getToken() {
            return token;
        }
    }
}
