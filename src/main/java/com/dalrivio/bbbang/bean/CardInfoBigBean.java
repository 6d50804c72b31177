/*
 * Response wrapper holding one CardInfoBean in its data field, which stays null until set.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class CardInfoBigBean extends BaseResponse {

    private CardInfoBean data;


    public CardInfoBean getData() {
        return data;
    }

    public void setData(CardInfoBean data) {
        this.data = data;
    }
}
