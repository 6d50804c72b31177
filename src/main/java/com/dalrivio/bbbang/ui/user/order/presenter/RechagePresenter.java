/*
 * Loads records through UserInfoSubscribe.getRecords and delivers the RecordBean to the
 * RechargeView's getrechargeList. Failures surface only as a toast of the error message, built
 * from the stored Context.
 */
package com.dalrivio.bbbang.ui.user.order.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.order.view.RechargeView;
import com.sobot.chat.utils.ToastUtil;

public class RechagePresenter extends BasePresenter<RechargeView> {
    Context context;
    public RechagePresenter(RechargeView mvpView,Context context) {
        super(mvpView);
        this.context=context;

    }
    public void getRechargeList(){
        UserInfoSubscribe.getRecords(new OnSuccessAndFaultListener<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                // Success goes straight to the view with no checks, so an empty or null bean is
                // for the view to handle.
                mMvpView.getrechargeList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.showToast(context,errorMsg);

            }
        });
    }
}
