/*
 * Declares the methods a screen implements to receive a MyPsyLookWrokBean and a
 * MyPsySeniorHuiListBean through separate calls.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorHuiListBean;

public interface MyPsyLookWorkView extends BaseMvpView
{
    void getMyPsyLookWork(MyPsyLookWrokBean mylookworkbean);

    void getMyPsyHuiFu(MyPsySeniorHuiListBean mySeniorWorkbean);

}
