/*
 * Response whose payload is a single string, null until filled.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class FinalVipBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
