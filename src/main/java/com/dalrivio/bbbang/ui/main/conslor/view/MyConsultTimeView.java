/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultTimeBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;

public interface MyConsultTimeView extends BaseMvpView {
    void MyConsultTime(MyConsultTimeBean myConsultTimeBean);
}
