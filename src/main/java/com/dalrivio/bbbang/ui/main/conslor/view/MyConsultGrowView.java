/*
 * Delivers grow data and coupons. The submission outcome is signalled by two argument-free
 * callbacks, one for success and one for error.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultGrowBean;

public interface MyConsultGrowView extends BaseMvpView {
    void queryGrow(MyConsultGrowBean data);
    /**
     * Has the same signature as getCOnsultCoupe in MyConsultChatView.
     */
    void getCOnsultCoupe(CouponListBean bean);

    void submitGrow();

    void submitGrowError();
}
