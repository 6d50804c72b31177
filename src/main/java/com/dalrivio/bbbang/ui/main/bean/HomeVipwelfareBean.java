/*
 * Response whose payload is a single int vipType that reads 0 when absent.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class HomeVipwelfareBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A raw int whose values aren't defined here.
         */
        private int vipType;

        public int getVipType() {
            return vipType;
        }
    }
}
