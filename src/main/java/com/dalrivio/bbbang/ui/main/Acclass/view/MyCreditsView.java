/*
 * Declares the methods a screen implements to receive work items, a work title, a credits list and
 * a class list, each through its own call with its own bean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobKeListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobtitBean;

public interface MyCreditsView extends BaseMvpView {

    void getMyPsyWork(MyPsyjobKeListBean myPsyjobKeListBean);

    void getMyPsyWorkTitle(MyPsyjobtitBean myPsyjobtitBean);

    void getCreditsList(MyPsyCreditsListBean myPsyCreditsListBean);

    void getClassList(MyPsyClassListBean myPsyClassListBean);
}
