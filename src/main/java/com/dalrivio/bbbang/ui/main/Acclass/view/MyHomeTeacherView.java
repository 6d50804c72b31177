/*
 * Declares the one method a screen implements to receive its teacher list bean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeTeacherListBean;

public interface MyHomeTeacherView extends BaseMvpView
{
    void getTeacherList(MyPsyHomeTeacherListBean myPsyHomeTeacherListBean);
}
