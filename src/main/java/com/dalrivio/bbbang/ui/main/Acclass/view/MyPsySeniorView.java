/*
 * Declares the one method a screen implements to receive a MyPsySeniorsBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorsBean;

public interface MyPsySeniorView extends BaseMvpView
{

    void getMyPsySenior(MyPsySeniorsBean myPsySeniorsBean);
}
