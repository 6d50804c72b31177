/*
 * Response whose data is a bare boolean read through isData; a missing value reads as false.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultAssisReplyStateBean extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
