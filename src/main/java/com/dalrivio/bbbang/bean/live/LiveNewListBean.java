/*
 * Response that carries a list of LiveContentBean entries in data. data stays null until something
 * assigns it.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LiveNewListBean extends BaseResponse {
    private List<LiveContentBean> data;

    public List<LiveContentBean> getData() {
        return data;
    }
}
