/*
 * Requests the order list through MainSubscribe.orderList and passes the OrderBean to the attached
 * OrderView. A failed request shows the error text as a toast and leaves the view untouched.
 */
package com.dalrivio.bbbang.ui.user.order.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.user.OrderBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.order.view.OrderView;
import com.sobot.chat.utils.ToastUtil;

public class OrderPresenter extends BasePresenter<OrderView> {
    Context context;
    public OrderPresenter(OrderView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }
    /**
     * Takes no arguments, so each call issues the same request, and the view gets one getOrderList
     * callback per success.
     */
    public void getOrderList(){
        MainSubscribe.orderList(new OnSuccessAndFaultListener<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                mMvpView.getOrderList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.showToast(context,errorMsg);
            }
        });

    }
}
