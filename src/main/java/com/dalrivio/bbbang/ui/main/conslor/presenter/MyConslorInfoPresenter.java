/*
 * Handles a single request: userId goes to ConsultSubscribe.getConslorInfo without a Context, and
 * the parsed MyConsultConslorInfoBean is delivered through the view's conslorInfo callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConslorInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConslorInfoView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Loads counselor info for userId and passes it to the view. On failure the error message is shown
 * as a toast.
 */
public class MyConslorInfoPresenter extends BasePresenter<MyConslorInfoView> {
    public MyConslorInfoPresenter(MyConslorInfoView mView) {
        super(mView);
    }

    public void getConslorInfo(int userId){
        ConsultSubscribe.getConslorInfo(userId,new OnSuccessAndFaultListener<MyConsultConslorInfoBean>() {
            @Override
            public void onSuccess(MyConsultConslorInfoBean myConsultConslorInfoBean) {
            mMvpView.conslorInfo(myConsultConslorInfoBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Only the message is shown; errorCode is not used.
                IToast.show(errorMsg);
            }
        });
    }

}
