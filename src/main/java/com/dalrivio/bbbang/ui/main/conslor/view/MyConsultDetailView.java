/*
 * The two callbacks differ by one letter in name but take different types: MyConsultDetails gets
 * MyConsultDetailsBean, and MyConsultDetail gets MyConsultMemberlBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;

public interface MyConsultDetailView  extends BaseMvpView {
    void MyConsultDetails(MyConsultDetailsBean myConsultDetailsBean);
    void MyConsultDetail(MyConsultMemberlBean myConsultMemberlBean);
}
