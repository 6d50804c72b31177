/*
 * Fetches one order's detail through UserInfoSubscribe.getOrderDetail and hands the bean to an
 * OrderDetailView. On failure, the only result is a toast of the server message, built from the
 * Context kept at construction; the view gets no call.
 */
package com.dalrivio.bbbang.ui.user.order.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.user.OrderDetailBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.order.view.OrderDetailView;
import com.sobot.chat.utils.ToastUtil;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    /**
     * Read only by onFault, to build the failure toast.
     */
    Context context;
    public OrderDetailPresenter(OrderDetailView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }

    /**
     * 订单详情
     */
    public void getDetail(int typeId,int orderId){
        // typeId and orderId are passed through to the request unchanged.
        UserInfoSubscribe.getOrderDetail(typeId, orderId, new OnSuccessAndFaultListener<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean result) {
                // The bean goes unchanged to the view given to the base constructor, reached here
                // as mMvpView.
                mMvpView.getDetail(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.showToast(context,errorMsg);

            }
        });
    }
}
