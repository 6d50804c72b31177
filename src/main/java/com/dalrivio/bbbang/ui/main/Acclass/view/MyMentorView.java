/*
 * Declares the one method a screen implements to receive a MyPsyMentorListBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyMentorListBean;

public interface MyMentorView extends BaseMvpView
{
    void getMentor(MyPsyMentorListBean mymentorbean);
}
