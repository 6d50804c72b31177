/*
 * Pairs a query that returns a MyConsultPersonaBean with a submit callback and its matching error
 * callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPersonaBean;

public interface MyConsulPersonaView  extends BaseMvpView {
    void MyConsulPersonaTijiao(BaseResponse baseResponse);
    /**
     * The failure path takes no arguments, while success receives the BaseResponse.
     */
    void MyConsulPersonaTijiaoError();
    void MyConsulPersonaQuery(MyConsultPersonaBean myConsultPersonaBean);
}
