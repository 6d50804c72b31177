/*
 * Delivers work details as a typed bean, while a push result arrives only as a BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;

public interface MyConsultDoWorkView extends BaseMvpView {
    void getWorkDetail(MyConsultWorkDetailBean myConsultWorkDetailBean);
    void pushDowork(BaseResponse baseResponse);
}
