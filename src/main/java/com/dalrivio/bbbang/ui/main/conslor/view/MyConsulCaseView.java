/*
 * Delivers visitor info and a case query result as typed beans. A submission ends in either a
 * success callback or an error callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultCaseVisitorBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCaseBean;

public interface MyConsulCaseView extends BaseMvpView {
    void MyConsultInfo(ConsultCaseVisitorBean consultCaseVisitorBean);
    void MyConsulCaseQuery(MyConsultCaseBean consultCaseQueryBean);
    /**
     * The success path receives the raw BaseResponse, not a typed bean.
     */
    void MyConsulCaseTijiao(BaseResponse baseResponse);

    /**
     * Takes no arguments, so the implementer gets no error details.
     */
    void MyConsulCaseTijiaoError();
}
