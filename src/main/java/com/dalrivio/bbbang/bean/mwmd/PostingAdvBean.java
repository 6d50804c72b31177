package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.MainAdvBean;

/** The advert payload has the shape of MainAdvBean. */
public class PostingAdvBean extends BaseResponse {
    private MainAdvBean data;

    public MainAdvBean getData() {
        return data;
    }
}
