/*
 * Callback contract through which OrderDetailPresenter delivers a fetched detail bean.
 */
package com.dalrivio.bbbang.ui.user.order.view;

import com.dalrivio.bbbang.bean.user.OrderDetailBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface OrderDetailView extends BaseMvpView {
    void  getDetail(OrderDetailBean bean);
}
