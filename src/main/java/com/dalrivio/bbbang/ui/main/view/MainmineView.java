package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.MainSigninBean;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.bean.user.TJDataBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.bean.MineDataBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTimeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTipBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;

public interface MainmineView extends BaseMvpView {
    void getMineData(MineDataBean beans);
    void userSigninSuccess(MainSigninBean beans);
    void getTodaySig(TJDataBean beans);
    void getSigninTime(SigninTimeBean beans);
    void getSigninTipSet(SigninTipBean beans);
    void getConfigData(VipDialogData beans);
    /**
     * Receives a bare BaseResponse with no typed payload, unlike the other callbacks here.
     */
    void setSigninTip(BaseResponse beans);
    void getMyPsy(MyPsyListBean beans);
    void MyConsultList(MyConsultBean beans);
    /**
     * module is the module the purchase records were requested for, passed back beside the bean.
     * Its values are set by callers, so keep them consistent across call sites.
     */
    void getCurricuView(PurchasedBean bean, int module);
}
