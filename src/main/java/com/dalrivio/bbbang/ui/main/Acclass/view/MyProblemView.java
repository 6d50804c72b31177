/*
 * Declares the one method a screen implements to receive a MyPsyProblemListBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyProblemListBean;

public interface MyProblemView extends BaseMvpView
{
    void getProblem(MyPsyProblemListBean myproblembean);



}
