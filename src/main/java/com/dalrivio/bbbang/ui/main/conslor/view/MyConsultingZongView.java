/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultTingZongBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongBean;

public interface MyConsultingZongView  extends BaseMvpView {
    void MyConsultingZong(MyConsultTingZongBean myConsulTingZongBean);
}
