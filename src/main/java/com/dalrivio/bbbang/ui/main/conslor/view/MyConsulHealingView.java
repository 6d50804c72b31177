/*
 * Adds one callback, whose signature matches createConsueHaling in MyConsultDateRiliView.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;

public interface MyConsulHealingView  extends BaseMvpView {
    void createConsueHaling(MyConsultHealingBean myConsultHealingBean);
}
