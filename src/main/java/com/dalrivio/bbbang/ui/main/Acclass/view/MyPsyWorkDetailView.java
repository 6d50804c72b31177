/*
 * Declares five methods through which a screen receives separate work-related beans, each through
 * its own call.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobBean;

public interface MyPsyWorkDetailView extends BaseMvpView
{
    void getMyPsyYouXuiWorkDetail(MyPsyYouXuiWorkBean myyouxuiworkbean);

    void getMyPsyWorkDetail(MyPsyjobBean myPsyjobBean);

    /**
     * MyPsyLookWrokBean is the same type that MyPsyLookWorkView.getMyPsyLookWork receives.
     */
    void getMyPsyLookWork(MyPsyLookWrokBean myLookWrokBean);

    void getMyPsySeniorPingYu(MyPsySeniorPinyuBean mySeniorPinyuBean);

    void getMyPsyYouxuiWork(MyPsyYouxuiListBean mYoutworkbean);

}
