/*
 * Declares the one method a screen implements to receive a MyPsyHaveNewBean, matching
 * MyPsyView.getHaveNew.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;

public interface MyPsyDetailView extends BaseMvpView
{

    void getHaveNew(MyPsyHaveNewBean myPsyHaveNewBean);
}
