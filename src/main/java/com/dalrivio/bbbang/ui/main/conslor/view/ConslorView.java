/*
 * Extends BaseMvpView with three callbacks, one each for tab labels, the counselor list and a
 * UfoBean image payload. The interface imposes no order among them.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface ConslorView extends BaseMvpView {
    void getConslorTabs(ConsultantLableBean tabData);

    void getConslorList(CounselorListBean conslorListBean);

    void getUfoImage(UfoBean data);
}
