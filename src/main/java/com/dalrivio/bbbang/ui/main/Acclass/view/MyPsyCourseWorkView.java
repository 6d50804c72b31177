/*
 * Declares the methods a screen implements to receive course tasks and an identity bean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;

public interface MyPsyCourseWorkView extends BaseMvpView
{
    void getMyPsyCourseTask(MyPsyCourseWrokBean myPsyCourseWrokBean);

    /**
     * Identity comes as a MyPsyIdentityBean here, not the int used by EmotionalCoachView.
     */
    void getPsyidentity(MyPsyIdentityBean myPsyIdentityBean);



}
