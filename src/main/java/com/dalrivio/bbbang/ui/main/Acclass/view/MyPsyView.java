/*
 * Declares the methods a screen implements to receive four beans (guide, have-new, list and live
 * info), plus one call that carries no data.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyGuideBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyliveInfoBean;

public interface MyPsyView extends BaseMvpView {

    void getPsyGuide(MyPsyGuideBean myPsyGuideBean);

    void getHaveNew(MyPsyHaveNewBean myPsyHaveNewBean);

    void getMyPsy(MyPsyListBean myPsyListBean);
    void getMyPsyLiveInfo(MyPsyliveInfoBean myPsyliveInfoBean);

    /**
     * Takes no arguments, so it signals an event without any bean or message.
     */
    void getMyPsyFiled();

}
