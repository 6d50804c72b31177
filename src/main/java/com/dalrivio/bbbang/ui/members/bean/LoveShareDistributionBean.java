/*
 * Holds a response whose single data object exposes a totalIncome double, which reads 0 if unset.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class LoveShareDistributionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double totalIncome;

        public double getTotalIncome() {
            return totalIncome;
        }
    }
}
