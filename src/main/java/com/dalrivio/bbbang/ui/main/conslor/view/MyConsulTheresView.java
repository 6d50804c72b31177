/*
 * Pairs a query that returns a MyConsultTingThereBean with a submit callback and its matching
 * error callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingThereBean;

public interface MyConsulTheresView  extends BaseMvpView {
    void MyConsulTheresTijiao(BaseResponse baseResponse);

    /**
     * Signals failure with no data, while the success callback gets a BaseResponse.
     */
    void MyConsulTheresTijiaoError();

    void MyConsulTheresQuery(MyConsultTingThereBean myConsultTingThereBean);
}
