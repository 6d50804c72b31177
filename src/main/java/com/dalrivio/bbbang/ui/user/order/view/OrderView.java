/*
 * Callback contract through which OrderPresenter delivers the fetched order list bean.
 */
package com.dalrivio.bbbang.ui.user.order.view;

import com.dalrivio.bbbang.bean.user.OrderBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface OrderView extends BaseMvpView {
    void getOrderList(OrderBean bean);
}
