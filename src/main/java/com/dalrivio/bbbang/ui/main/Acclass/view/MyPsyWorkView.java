/*
 * Declares how a screen receives a MyPsyjobListBean or, through geterrorMsg, an error message
 * string.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;

public interface MyPsyWorkView extends BaseMvpView
{
    void getMyPsyWork(MyPsyjobListBean myPsyjobbean);

    void geterrorMsg(String errorMsg);
}
