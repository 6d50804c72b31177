/*
 * Its single callback delivers two beans together, so the implementer receives both in one call
 * rather than one at a time.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoBean;

public interface MyConsultInfoView extends BaseMvpView {
    void MyConsultInfo(MyConsultInfoBean myConsultInfoBean, MyConsultInfoAnsowBean  myConsultInfoAnsowBean);

}
