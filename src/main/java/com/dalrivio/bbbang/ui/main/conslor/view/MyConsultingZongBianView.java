/*
 * Pairs a query that returns a MyConsultTingZongQueryBean with a submit callback that receives a
 * BaseResponse, plus an error callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongQueryBean;

public interface MyConsultingZongBianView extends BaseMvpView {
    void MyConsultingZongTijiao(BaseResponse baseResponse);
    /**
     * Takes no arguments, so no failure details reach the implementer.
     */
    void MyConsultingZongTijiaoError();
    void MyConsultingZongQuery(MyConsultTingZongQueryBean myConsultTingZongQueryBean);
}
