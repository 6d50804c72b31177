/*
 * Holds the reply to a coin payment: a balance as a double and a paySn string, both reached
 * through getData and only readable.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class CoinPayBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double balance;
        private String paySn;

        public double getBalance() {
            return balance;
        }

        public String getPaySn() {
            return paySn;
        }
    }
}
