/*
 * Delivers schedule data, time slots and deletion results through typed beans, and a set-time
 * result through a plain BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateDeleteTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateRiliBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;

public interface MyConsultDateRiliView extends BaseMvpView {
    void myConsultdate(MyConsultDateRiliBean myConsultScheduleBean);

    void getConsuDateRiliTime(MyConsultDateTimeBean myConsultDateTimeBean);

    void getConsuDateDelete(MyConsultDateDeleteTimeBean myConsultDateDeleteTimeBean);

    /**
     * Has the same signature as the method in MyConsulHealingView, so one class can satisfy both
     * interfaces with a single method.
     */
    void createConsueHaling(MyConsultHealingBean myConsultHealingBean);
    /**
     * Unlike its siblings, it receives the untyped BaseResponse.
     */
    void setDateTime(BaseResponse baseResponse);
}
