/*
 * Delivers satisfaction data as a MySatisfactionBean, and the result of creating one as a plain
 * BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;

public interface MyConsultSatisfactionView  extends BaseMvpView {
    void MyConsultsatisfactionk(MySatisfactionBean mySatisfactionBean);
    void createConsultsatisfactionk(BaseResponse baseResponse);
}
