/*
 * Makes one PsySubscribe request keyed by clss_id and hands the MyPsyHaveNewBean reply to the
 * view's getHaveNew. A failed request calls no view method.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyDetailView;

public class MyPsyDetailPresenter extends BasePresenter<MyPsyDetailView> {
    Context context;

    public MyPsyDetailPresenter(MyPsyDetailView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /*
     *检测新的通知
     */
    public void getPsyHaveNew(int clss_id){
        // clss_id is passed before context here. Calls such as getMyPsyWork take context first
        // instead.
        PsySubscribe.getPsyHaveNew(clss_id,context, new OnSuccessAndFaultListener<MyPsyHaveNewBean>() {
            @Override
            public void onSuccess(MyPsyHaveNewBean result) {
                mMvpView.getHaveNew(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
