/*
 * Loads a single VipPsyListBean and hands it to the VipPsyView's getVipPsyList, or shows the error
 * text as a toast if the request fails.
 */
package com.dalrivio.bbbang.ui.members.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.members.bean.VipPsyListBean;
import com.dalrivio.bbbang.ui.members.view.VipPsyView;
import com.dalrivio.bbbang.utils.IToast;

public class VipPsyPresenter extends BasePresenter<VipPsyView> {

    public VipPsyPresenter(VipPsyView mvpView) {
        super(mvpView);
    }

    public void getVipPsyList(Context context) {
        // The Context is only passed through to MainSubscribe; this presenter keeps no reference
        // to it after the call.
        MainSubscribe.getVipPsyList(context, new OnSuccessAndFaultListener<VipPsyListBean>() {
            @Override
            public void onSuccess(VipPsyListBean result) {
                mMvpView.getVipPsyList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
