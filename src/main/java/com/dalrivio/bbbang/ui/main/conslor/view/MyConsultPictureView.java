/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultSelectImageBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSelectImageBean;

public interface MyConsultPictureView extends BaseMvpView {
    void MyConsultpictre(MyConsultSelectImageBean myConsultSelectImageBean);
}
