/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultWorkBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkBean;

public interface MyConsultWorkView extends BaseMvpView {
    void MyConsulWorktList(MyConsultWorkBean myConsultWorkBean);
}
