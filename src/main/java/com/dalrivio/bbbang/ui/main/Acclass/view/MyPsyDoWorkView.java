/*
 * Declares the one method a screen implements to receive a MyPsyHomeWorkBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeWorkBean;

public interface MyPsyDoWorkView extends BaseMvpView
{
    void getMyPsyWork(MyPsyHomeWorkBean mydoworkbean);

}
