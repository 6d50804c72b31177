/*
 * Delivers a schedule bean and a date-time list bean through two separate callbacks.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyDateTimeListBean;

public interface MyConsultDateView extends BaseMvpView {
    void MyConsultdate(MyConsultScheduleBean myConsultScheduleBean);
    void MyConsultdatetime(MyDateTimeListBean myDateTimeListBean);
}
