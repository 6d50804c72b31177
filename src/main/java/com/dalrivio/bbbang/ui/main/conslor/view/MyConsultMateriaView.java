/*
 * Pairs a submit callback that receives a BaseResponse with a query that returns a
 * MyConsultTingMateriaBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingMateriaBean;

public interface MyConsultMateriaView  extends BaseMvpView {
    void MyConsulMateriaTijiao(BaseResponse baseResponse);
    void MyConsulMateriaQuery(MyConsultTingMateriaBean myConsultTingMateriaBean);
}
