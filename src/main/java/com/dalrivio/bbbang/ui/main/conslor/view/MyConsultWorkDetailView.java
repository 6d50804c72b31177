/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultWorkDetailBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;

public interface MyConsultWorkDetailView extends BaseMvpView {
    void MyConsulWorktDetail(MyConsultWorkDetailBean myConsultWorkDetailBean);
}
