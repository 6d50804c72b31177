/*
 * Models a response whose data is a bare list of strings, null when unset.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyDateTimeListBean extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
