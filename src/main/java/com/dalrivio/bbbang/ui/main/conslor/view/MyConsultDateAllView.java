/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultDateAllBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateAllBean;

public interface MyConsultDateAllView  extends BaseMvpView {
    void getConsuDateAllTime(MyConsultDateAllBean myConsultDateAllBean);
}
