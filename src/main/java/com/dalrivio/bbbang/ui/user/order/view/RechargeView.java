/*
 * Callback contract through which RechagePresenter delivers the RecordBean after success.
 */
package com.dalrivio.bbbang.ui.user.order.view;

import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface RechargeView extends BaseMvpView {
    void getrechargeList(RecordBean bean);
}
