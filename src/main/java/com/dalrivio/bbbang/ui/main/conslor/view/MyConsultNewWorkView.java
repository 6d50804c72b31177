/*
 * Its one callback delivers a raw BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface MyConsultNewWorkView  extends BaseMvpView {
    void MyConsultNewWork(BaseResponse baseResponse);
}
