/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultPerdonlistBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPerdonlistBean;

public interface MyConsultPersonalistView extends BaseMvpView {
    void queryPersonalist(MyConsultPerdonlistBean data);
}
