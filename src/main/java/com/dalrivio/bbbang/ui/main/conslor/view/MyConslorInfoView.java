/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultConsultationInfoBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConslorInfoBean;

public interface MyConslorInfoView extends BaseMvpView {
    void conslorInfo(MyConsultConslorInfoBean data);
}
