/*
 * Declares the methods a screen implements to receive a participants list and dialog data.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyParticipabListBean;

public interface MyParticipantsView extends BaseMvpView
{
    void getParticipants(MyPsyParticipabListBean myparticipantsbean);

    /**
     * Same signature as PsycholCourseView.getConfigData.
     */
    void getConfigData(VipDialogData vipDialogData);
}
