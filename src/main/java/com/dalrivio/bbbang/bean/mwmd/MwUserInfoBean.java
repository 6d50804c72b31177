package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MwUserInfoBean extends BaseResponse {
}
