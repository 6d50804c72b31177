/*
 * Delivers a MyConsultTimeBean, the same type MyConsultTimeView receives.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;

public interface MyConsultMemberView  extends BaseMvpView {
    void MyConsultmember(MyConsultTimeBean myConsultTimeBean);
}
