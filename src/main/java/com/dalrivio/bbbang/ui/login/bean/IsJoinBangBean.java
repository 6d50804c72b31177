/*
 * Server response whose data field is one boolean, read through isData().
 */
package com.dalrivio.bbbang.ui.login.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class IsJoinBangBean extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
