/*
 * Response wrapper whose data is a single AssistantBean, returned as is by getData.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class AssistantShareBean extends BaseResponse {

    private AssistantBean data;

    public AssistantBean getData() {
        return data;
    }
}
