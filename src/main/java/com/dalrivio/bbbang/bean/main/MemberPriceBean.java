/*
 * Response whose data holds one double price, which reads 0.0 when unset. Because it is a double,
 * an amount such as 0.1 is not exact.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MemberPriceBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double price;

        public double getPrice() {
            return price;
        }
    }
}
