package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;

public interface MyConsultSatisfactionView  extends BaseMvpView {
    /**
     * The parameter is a MySatisfactionBean, despite its name myConsultKeywordBean.
     */
    void MyConsultsatisfactionk(MySatisfactionBean myConsultKeywordBean);
    void createConsultsatisfactionk(BaseResponse baseResponse);
}
