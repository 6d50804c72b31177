/*
 * Callback through which the presenter delivers a loaded PurchasedBean to its screen.
 */
package com.dalrivio.bbbang.ui.user.purchased.view;

import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface CurricuView extends BaseMvpView {


    void getCurricuView(PurchasedBean bean);
}
