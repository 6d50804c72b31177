package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/**
 * Response carrying one counselor id on top of BaseResponse; it reads 0 when never set.
 */
public class WebCounslorBean extends BaseResponse {

    private int counselorId;

    public int getCounselorId() {
        return counselorId;
    }

    public void setCounselorId(int counselorId) {
        this.counselorId = counselorId;
    }
}
