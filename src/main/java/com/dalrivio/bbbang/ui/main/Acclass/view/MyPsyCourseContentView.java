/*
 * Declares the one method a screen implements to receive a MyPsyListBean, the same bean type that
 * MyPsyView.getMyPsy takes.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;

public interface MyPsyCourseContentView extends BaseMvpView
{
    void getMyPsyCourseContent(MyPsyListBean myPsyListBean);



}
