/*
 * Fetches purchase data of a given type and hands it to the view. getCurricu passes the stored
 * context and the type to UserInfoSubscribe.purchase. A successful PurchasedBean is forwarded to
 * getCurricuView, while a fault only shows its message as a toast and never calls the view.
 */
package com.dalrivio.bbbang.ui.user.purchased.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.purchased.view.CurricuView;
import com.dalrivio.bbbang.utils.IToast;

public class CurricuPresenter extends BasePresenter<CurricuView> {

    private Context context;

    public CurricuPresenter(CurricuView mMvpView, Context context) {
        super(mMvpView);
        this.context = context;
    }

    public void getCurricu(int type) {
        UserInfoSubscribe.purchase(context, type, new OnSuccessAndFaultListener<PurchasedBean>() {
            @Override
            public void onSuccess(PurchasedBean result) {
                mMvpView.getCurricuView(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

}
